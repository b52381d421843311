// Stand-in for the MotionToast library: the toast styles the app uses.
package www.sanju.motiontoast;

public enum MotionToastStyle {
    ERROR, WARNING, SUCCESS
}
