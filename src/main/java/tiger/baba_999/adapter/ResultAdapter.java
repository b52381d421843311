/*
 * Reuses WalletStatementListAdapter unchanged under its own name, with the same rows and the same
 * list handling.
 */
package tiger.baba_999.adapter;

import java.util.List;

import tiger.baba_999.model.TransectionHistory;

/**
 * The results screen's statement list, drawn the same way as the wallet statement.
 */
public class ResultAdapter extends WalletStatementListAdapter {
    public ResultAdapter(List<TransectionHistory> historyList) {
        super(historyList);
    }
}
