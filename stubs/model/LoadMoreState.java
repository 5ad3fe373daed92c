// Replaces the load-more footer state of DelegationAdapter's load extras (JitPack, not served by
// Maven Central), imported as model.LoadMoreState: the item LoadDelegationAdapter shows last.
package model;

public class LoadMoreState {
    public static final int LOADING = 1;
    public static final int NO_MORE = 2;
    public static final int FAILED = 4;

    public int state = LOADING;
}
