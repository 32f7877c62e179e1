// Stand-in for the Umeng analytics SDK, which is not served: nothing initialises it.
package com.umeng.commonsdk;

public class UMConfigure {

    public static boolean getInitStatus() {
        return false;
    }
}
