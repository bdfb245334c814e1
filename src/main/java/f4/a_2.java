package f4;

/** A future's type, as the camera provider holds it; AdapterFuture is one. */
public interface a_2 {
}
