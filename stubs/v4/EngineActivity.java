/*
 * Stand-in for the UI engine's host activity (the UI engine's runtime and the UI's own code can't
 * be had here). It builds the engine's messenger and hands it to configureEngine, where the app
 * sets up its channels; engine lets a caller playing the UI side join it.
 */
package v4;

import android.app.Activity;
import android.os.Bundle;

import app.flow.MultiDelegate;

import g5.f_2;

import x4.h_2;

public class EngineActivity extends Activity {
    public h_2 engine;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        engine = new h_2();
        configureEngine(new MultiDelegate(5, engine));
    }

    /** Called once the engine is built, with its messenger. */
    public void configureEngine(f_2 messenger) {
    }
}
