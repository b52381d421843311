/*
 * Gives a member a known history: a win of 500 added on BackendStub, then a Jodi bid of 50 through
 * OpenGameRepo, leaving 500 − 50 = 450. The tests check that the bids screen, the bid and win
 * histories and the results statement show that balance and those entries. They also check that
 * the bids screen fetches the profile again once its cached copy is emptied.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.OpenGameRepo;

public class StatementTest extends AppTestBase {
    /** A member with a 500 win, then a 50 bid: balance 450. */
    HomeActivity homeWithBidAndWin() {
        String id = register("Ravi", "9876543210", "secret", "1234");
        backend.addWin(id, "win", "Morning Single 5 won", 500);
        String[] status = new String[1];
        // The bet JSON is built by concatenation around the new member's id.
        OpenGameRepo.postOpenGameDetails("{\"member_id\":\"" + id + "\",\"bets\":[{\"game_name\":\"Jodi\",\"number\":\"42\",\"amount\":\"50\"}]}",
                (details, error) -> status[0] = details.getStatus());
        waitUntil(() -> status[0] != null);
        // The bid must succeed before home() loads, so the balance loaded there is already 450.
        assertEquals("success", status[0]);
        return home(id);
    }

    static String firstRow(RecyclerView list) {
        // Waits for the adapter and a laid-out first row, then reads that row's remark.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.remarkTv)).getText().toString();
    }

    @Test
    public void myBidsShowsBalanceAndOpensBidAndWinHistory() {
        HomeActivity home = homeWithBidAndWin();
        MyBidsActivity bids = open(home, R.id.myBidsBtn, MyBidsActivity.class);
        assertEquals("₹450", text(bids, R.id.walletTv));
        // Both histories are opened from the same bids screen, and each open takes the intent its
        // own click started.
        GameStatementActivity bidHistory = open(bids, R.id.GameBidHistoryLy, GameStatementActivity.class);
        assertEquals("Bid History", text(bidHistory, R.id.titleTv));
        assertEquals("Jodi 42", firstRow(bidHistory.findViewById(R.id.statementRv)));
        GameStatementActivity winHistory = open(bids, R.id.gameWinHistoryLy, GameStatementActivity.class);
        assertEquals("Win History", text(winHistory, R.id.titleTv));
        assertEquals("Morning Single 5 won", firstRow(winHistory.findViewById(R.id.statementRv)));

        // Emptying the cached profile makes the second bids screen fetch it; the stored copy then
        // holds 450.
        setPref(SharedPrefs.keyProfileDetails, "");
        MyBidsActivity fetched = open(home, R.id.myBidsBtn, MyBidsActivity.class);
        waitUntil(() -> text(fetched, R.id.walletTv).equals("₹450"));
        assertTrue(pref(SharedPrefs.keyProfileDetails).contains("450"));
    }

    @Test
    public void resultsShowBalanceAndWalletStatement() {
        ResultActivity results = open(homeWithBidAndWin(), R.id.resultBtn, ResultActivity.class);
        assertEquals("₹450", text(results, R.id.walletTv));
        RecyclerView list = results.findViewById(R.id.statementRv);
        assertEquals("Bids", firstRow(list));
        // The statement holds two entries, and the first remark reads Bids.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
