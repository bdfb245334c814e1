/* Stand-in for one of the UI engine's view interfaces (the UI engine can't be had here); nothing is called on it. */
package io.flutter.view;

public interface w_2 {
}
