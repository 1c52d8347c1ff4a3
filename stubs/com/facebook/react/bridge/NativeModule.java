// Stand-in for NativeModule of React Native (com.facebook.react:react-native, not served here): a native module,
// known to JavaScript by its name.
package com.facebook.react.bridge;

/**
 * Only the name is declared. React Native's NativeModule also declares lifecycle methods such as
 * initialize.
 */
public interface NativeModule {
    String getName();
}
