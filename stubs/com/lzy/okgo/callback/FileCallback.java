/*
 * Stand-in for OkGo's FileCallback (see com.lzy.okgo.OkGo): writes the body to destDir/fileName,
 * reporting the share received through downloadProgress on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) done / total : 0;
                // Posts an update after every chunk read, unlike OkGo, which throttles download
                // progress to a refresh interval.
                OkGo.getInstance().mainHandler.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
