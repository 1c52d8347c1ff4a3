/*
 * Registers the immersive native module with React Native: each call to createNativeModules builds
 * one fresh RNImmersiveModule bound to the given context, and createViewManagers contributes
 * nothing.
 */
package app.immersive;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.rnimmersive.RNImmersiveModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImmersivePackage implements ReactPackage{
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext){

        List<NativeModule> modules = new ArrayList<>();

        modules.add(new RNImmersiveModule(reactContext));

        return modules;

    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext){
        // Arrays.asList() with no arguments gives an empty fixed-size list, so this package adds
        // no native UI components.
        return Arrays.asList();
    }
}
