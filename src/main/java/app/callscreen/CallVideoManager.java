/*
 * Manages call-screen videos: it resolves a storage folder under the app's files directory,
 * downloads a video into it while driving the progress views of a ShowActivity, builds the video
 * list from two bundled entries plus server JSON, lists local .mp4 files, and fetches the server
 * list once, caching it in CallPrefs. Download callbacks reach the activity only by casting
 * mListener to ShowActivity.ShowActivityCallback, so that listener must be set before
 * downloadVideo runs. The fetched body is both cached and handed to dataListener, whose output
 * parseVideoList then turns into VideoItem objects.
 */
package app.callscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.callscreen.model.VideoItem;

import com.galnera.callpho.R;
import com.galnera.callpho.ui.ShowActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc： 管理Call Screen相关的操作
 */

public class CallVideoManager {
    /**
     * Updated as a side effect of every getCallScreenDir call; it stays null until that method
     * first runs.
     */
    public static String callScreenDir = null;
    public static CallVideoManager instance;
    /**
     * Optional; fetchVideoList skips notification when it is null.
     */
    public DataListener dataListener;
    /**
     * Must also implement ShowActivity.ShowActivityCallback, because every download callback casts
     * it to that type.
     */
    public ShowListener mListener;

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static CallVideoManager getInstance() {
        // Lazily created on first use with no locking; all later calls return the same object.
        if (instance == null) {
            instance = new CallVideoManager();
        }
        return instance;
    }

    /**
     * 获取下载目录，返回完整的路径
     *
     * @return 下载目录
     */
    public String getCallScreenDir(Context context) {
        // Uses the application context, so the folder does not depend on which activity calls it.
        String filesDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        File file = new File(filesDir, "callscreen");
        // Always ends with a slash so callers can append a file name directly, for example
        // filesDir + "/callscreen/" + "a.mp4".
        callScreenDir = filesDir + "/callscreen/";
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        // The result of mkdirs is not checked, so the returned path may name a folder that could
        // not be created.
        return callScreenDir;
    }

    /**
     * Returns the part after the last slash, for example "/x/callscreen/a.mp4" gives "a.mp4".
     */
    public String getFileName(String absolutePath) {
        StringBuffer buffer = new StringBuffer(absolutePath);
        // With no slash, lastIndexOf returns -1, the deletion range becomes 0 to 0, and the whole
        // string is returned unchanged.
        buffer.delete(0, buffer.lastIndexOf("/") + 1);
        return buffer.toString();
    }

    /*********************************************************************
     *                           Call Screen数据请求相关
     *********************************************************************/
    public final void showNetworkError(Context context) {
        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the response body as fileName inside the call-screen folder, and each stage of the
     * transfer updates the same ShowActivity.
     */
    public void downloadVideo(final Context context, final String apiUrl, final String fileName) {
        // Tagging the request with the context lets OkGo cancel it by that tag.
        OkGo.<File>get(apiUrl)
                .tag(context)
                .execute(new FileCallback(getCallScreenDir(context), fileName) {

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        ShowActivity activity = ((ShowActivity.ShowActivityCallback) mListener).getActivity();
                        // Resets the progress views before any bytes arrive and hides the download
                        // button so it cannot be pressed again during the transfer.
                        activity.downloadProgressShow.setProgress(0);
                        activity.cardProgress.setVisibility(View.VISIBLE);
                        activity.tvDownload.setText("Loading...0%");
                        activity.btnDownloadShow.setVisibility(View.GONE);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        ShowActivity activity = ((ShowActivity.ShowActivityCallback) mListener).getActivity();
                        // The fraction runs from 0 to 1 and the cast truncates, so 0.456 becomes
                        // 45.6 and then 45 percent.
                        int percent = (int) (progress.fraction * 100.0F);
                        activity.downloadProgressShow.setProgress(percent);
                        activity.tvDownload.setText("Loading..." + percent + "%");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ShowActivity activity = ((ShowActivity.ShowActivityCallback) mListener).getActivity();
                        // applyState 0 puts the button back into its Download state.
                        activity.applyState = 0;
                        Toast.makeText(activity, "download fail", Toast.LENGTH_SHORT).show();
                        activity.cardProgress.setVisibility(View.GONE);
                        activity.btnDownloadShow.setText("Download");
                        activity.btnDownloadShow.setVisibility(View.VISIBLE);
                        // Removes any partly written file at the activity's own folder and file
                        // name, so a failed download is not later found as a local video.
                        File file = new File(activity.videoDir + activity.videoFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        ShowActivity activity = ((ShowActivity.ShowActivityCallback) mListener).getActivity();
                        activity.cardProgress.setVisibility(View.GONE);
                        activity.btnDownloadShow.setText("Apply");
                        activity.btnDownloadShow.setVisibility(View.VISIBLE);
                        // applyState 2 pairs with the Apply label shown on the button.
                        activity.applyState = 2;
                        activity.videoViewShow.setVideoPath(activity.videoDir + activity.videoFileName);
                        // Any exception from starting playback is swallowed, so the success state
                        // above stays in place even if the video does not play.
                        try {
                            activity.videoViewShow.setVisibility(View.VISIBLE);
                            activity.videoViewShow.start();
                            activity.onVideoReady();
                            activity.callBgShow.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // playback errors are ignored
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Passes completion on to the listener after both success and error.
                        super.onFinish();
                        ((ShowActivity.ShowActivityCallback) mListener).onFinish();
                    }
                });
    }


    /**
     * Always returns the two bundled videos first, followed by one item per entry of data.list
     * when status_code is 200; for example, three server entries give five items.
     */
    public List<VideoItem> parseVideoList(Context context,String jsonData) {
        List<VideoItem> list = new ArrayList<>();

        // The bundled items use android.resource URIs built from resource ids, so they are
        // available without any download.
        VideoItem videoItem = new VideoItem();
        videoItem.previewUrl = "android.resource://com.galnera.callpho/" + R.drawable.preview1;
        videoItem.videoUrl = "android.resource://com.galnera.callpho/" + R.raw.call1;
        list.add(videoItem);

        VideoItem videoItem2 = new VideoItem();
        videoItem2.previewUrl = "android.resource://com.galnera.callpho/" + R.drawable.preview2;
        videoItem2.videoUrl = "android.resource://com.galnera.callpho/" + R.raw.call2;
        list.add(videoItem2);

        // A JSONException part-way through the loop keeps the items already added, shows the error
        // toast and still returns the list.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int statusCode = jsonObject.getInt("status_code");
            if (statusCode == 200) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                JSONArray listArray = dataJson.getJSONArray("list");
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject object = listArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.previewUrl = object.getString("preview");
                    item.videoUrl = object.getString("video");

                    list.add(item);
                }
            } else {
                // Any status other than 200 is reported as a network error and adds no server
                // items.
                showNetworkError(context);
            }
        } catch (JSONException e) {
            showNetworkError(context);
        }
        return list;
    }

    /**
     * Returns the full paths of regular files in the call-screen folder whose names end exactly
     * with the lowercase ".mp4".
     */
    public List<String> listLocalVideos(Context context) {
        List<String> localVideoList = new ArrayList<>();

        String pathName = getCallScreenDir(context);
        File file = new File(pathName);
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and an empty list is
        // returned in that case.
        if (files == null) {
            return localVideoList;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];

            if (f.isFile()) {
                if (f.getPath().substring(f.getPath().length() - 4).equals(".mp4")) {
                    localVideoList.add(f.getPath());
                }
            }
        }
        return localVideoList;
    }

    /**
     * Requests the list only while the cached data is empty, so after one successful fetch this
     * method sends no further requests.
     */
    public void fetchVideoList(final Context context) {
        final CallPrefs prefs = CallPrefs.getInstance(context);
        if (TextUtils.isEmpty(prefs.getData())) {
            // NO_CACHE keeps OkGo from using its own cache; persistence comes only from the prefs
            // entry written below.
            OkGo.<String>get("http://callshow.example/list.cc")//
                    .tag(this)//
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.NO_CACHE)
                    .cacheTime(10 * 1000)
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Storing an empty string keeps the cache empty, so the next call
                            // retries the request.
                            prefs.prefs.edit().putString("data", "").apply();
                            showNetworkError(context);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // The raw body is cached whatever its status_code, and parsing is left
                            // to parseVideoList.
                            prefs.prefs.edit().putString("data", response.body()).apply();
                            if (dataListener != null) {
                                dataListener.onDataReceived(response.body());
                            }
                        }
                    });
        }
    }

    /**
     * 请求成功接口，并传递数据
     */
    public interface DataListener {
        /**
         * Receives the raw response body exactly as it was cached.
         */
        void onDataReceived(String data);
    }

    public interface ShowListener {
        void onDownloaded();
    }
}
