package app.pager.transform;

import android.view.View;

/**
 * 描述：中间缩放效果
 */
public class CenterZoomTransformer extends PageTransformerBase {

    public float minScale = 0.85f;
    public float minAlpha = 0.65f;

    @Override
    public void transformCenter(View view, float ratio) {
        view.setAlpha(0);
    }

    // scale from 0.85 to 1.0
    @Override
    public void transformRight(View view, float ratio) {
        // Floor at minScale: ratio -0.1 gives 0.9; anything below -0.15 stays at 0.85.
        float scale = Math.max(minScale, 1 + ratio);//计算缩放大小，ratio范围在 0-1之间
        float vertMargin = view.getHeight() * (1 - scale);//view.getHeight() * (1 - scale) 计算当前大小和原始大小的差值
        float horzMargin = view.getWidth() * (1 - scale);

        // Width 1000, height 2000, scale 0.9 gives 100 / 2 - 200 / 4 = 0.
        view.setTranslationX(horzMargin / 2 - vertMargin / 2 / 2);//水平偏移像素值
        view.setScaleX(scale);//缩放x大小
        view.setScaleY(scale);//缩放y大小

        // alpha depends on the scale, 0.65..1.0
        float alpha = minAlpha + ((scale - minScale) / (1 - minScale)) * (1 - minAlpha);
        // Alpha tracks scale linearly: scale 0.925 gives 0.65 + 0.5 * 0.35 = 0.825.
        view.setAlpha(alpha);
    }

    // scale from 0.85 to 1.0
    @Override
    public void transformLeft(View view, float ratio) {
        float scale = Math.max(minScale, 1 - ratio);//计算缩放大小，ratio范围在 0-1之间
        float vertMargin = view.getHeight() * (1 - scale);//view.getHeight() * (1 - scale) 计算当前大小和原始大小的差值
        float horzMargin = view.getWidth() * (1 - scale);

        // Mirror of transformRight's offset, with every sign flipped.
        view.setTranslationX((-horzMargin / 2) + (vertMargin / 2 / 2));//水平偏移像素值
        view.setScaleX(scale);//缩放x大小
        view.setScaleY(scale);//缩放y大小

        // alpha depends on the scale, 0.65..1.0
        float alpha = minAlpha + ((scale - minScale) / (1 - minScale))
                * (1 - minAlpha);
        view.setAlpha(alpha);

    }


}
