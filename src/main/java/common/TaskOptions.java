package common;

/** A DownloadTask parameter; DownloadTask calls nothing on it. */
public interface TaskOptions {
}
