package androidx.lifecycle.runtime;

public final class R {
    private R(){}
    public final static class id{
        public static int view_tree_lifecycle_owner = 0x7f09055c;
        private id(){}
    }
}
