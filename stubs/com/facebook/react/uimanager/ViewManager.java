// Stand-in for ViewManager of React Native (com.facebook.react:react-native, not served here): makes one kind of
// native view for JavaScript, known by its name.
package com.facebook.react.uimanager;

/**
 * Only the name is declared. React Native's ViewManager is generic and also has abstract methods
 * that build the view, such as createViewInstance.
 */
public abstract class ViewManager {
    public abstract String getName();
}
