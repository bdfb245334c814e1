package listeners;

/** A DownloadTask parameter; DownloadTask calls nothing on it. */
public interface TaskListener {
}
