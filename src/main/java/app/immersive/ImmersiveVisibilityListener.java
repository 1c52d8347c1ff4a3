/*
 * Watches system UI visibility changes and asks the immersive module to emit its state-change
 * event only when the reported flags disagree with the module's stored _isImmersiveOn value.
 */
package app.immersive;

import android.view.View;

import com.rnimmersive.RNImmersiveModule;

public class ImmersiveVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final RNImmersiveModule.c module;

    public ImmersiveVisibilityListener(RNImmersiveModule.c module) {
        this.module = module;
    }

    @Override
    public void onSystemUiVisibilityChange(int flags) {
        // Any one of the six layout or hide flags being set counts as immersive; flags of 0 gives
        // false.
        boolean isImmersiveOn = (flags & (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) != 0;
        if (isImmersiveOn != module.this$0._isImmersiveOn) {
            module.this$0.emitImmersiveStateChangeEvent();
        }
    }
}
