// Stand-in for the app-wall SDK's MobMatrixAppWall (no registry here serves that SDK). There is no
// app-wall server here, so the walls have nothing to prepare and the strip holds no apps.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class MobMatrixAppWall {
    public void MobMatrixStartAppWall(Activity activity, String packageName) {
    }

    public void MobMatrixExitAppWall(Activity activity, String packageName) {
    }

    public LinearLayout layout_recycle(Context context) {
        return new LinearLayout(context);
    }
}
