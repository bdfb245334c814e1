/*
 * Stand-in for the camera library (a device, not to be had here): a resolver by kind. Kind 14, given the camera system, settles the shutdown future once
 * the camera system's thread has ended.
 */
package k;

import async.FutureAdapters;

import futures.ResultSetter;

import v0.CameraX;

public final class x_2 implements FutureAdapters.Resolver {
    public final int kind;
    public final Object target;

    public x_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void resolve(ResultSetter setter) {
        CameraX camera = (CameraX) target;
        new Thread(() -> {
            try {
                camera.r.join();
                setter.complete(null);
            } catch (InterruptedException e) {
                setter.fail(e);
            }
        }, "camera-shutdown").start();
    }
}
