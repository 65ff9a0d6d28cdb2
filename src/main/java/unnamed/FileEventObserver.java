/*
 * Watches one filesystem path through Android's FileObserver and hands each event to a chained
 * FileEventObserver, if one is set. onEvent joins watchedPath, the platform separator and the
 * event's relative path into a full path, then calls dispatchEvent on the chained observer with
 * the event code, relative path and full path. dispatchEvent is empty here, so a subclass must
 * override it to act on events.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

public class FileEventObserver extends FileObserver {

    // chained observer
    public FileEventObserver chainedObserver;

    // watched path, used to build the full path of an event
    public String watchedPath;

    public FileEventObserver(String path) {
        super(path);
        this.watchedPath = path;
    }

    public FileEventObserver() {
        super("");
    }

    @Override
    public void onEvent(int event, String path) {
        // dispatch event
        if (null != chainedObserver) {
            chainedObserver.dispatchEvent(
                    event,
                    path,
                    StringBuilderHelper.appendAndBuild(new StringBuilder().append(watchedPath),
                            File.separator, path));
        }
    }

    public void dispatchEvent(int event, final String path, String fullpath) {
    }
}
