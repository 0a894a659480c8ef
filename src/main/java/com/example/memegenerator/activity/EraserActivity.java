package com.example.memegenerator.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memegenerator.MyApplication;

import java.util.ArrayList;

import app.binding.EraserBinding;
import app.click.BrushOffsetListener;
import app.click.BrushWidthListener;
import app.click.EraserClickListener;
import app.click.EraserTouchListener;
import app.click.SeekBarCommitListener;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Erases parts of MyApplication.editBitmap. Started for a result; on "Done" the erased image is put
 * back into MyApplication.editBitmap and the activity finishes with RESULT_OK.
 */
public class EraserActivity extends AppCompatActivity {
    public EraserBinding binding;
    public int runningTasks;
    /** 1 erase brush, 2 restore brush, 3 colour fill, 4 tolerance fill preview, 7 lasso. */
    public int tool = 1;
    public boolean isPanMode, isSaved, pendingCommit, hasChanges, seedValid, previewOnly;
    public int touchState, pointIndex, pointLimit = 10, strokeWidth, tolerance = 25, seedX, seedY;
    public int offsetValue, widthValue;
    public float brushOffset, baseOffsetY, brushSize = 40f, lastX, lastY;
    /** bitmap is edited through canvas; originalBitmap and patternBitmap keep the image as it came. */
    public Bitmap bitmap, originalBitmap, patternBitmap, resultBitmap;
    public Canvas canvas;
    /** Stroke in bitmap coordinates. */
    public final Path path = new Path();
    // Parallel history: a Path (strokes, lasso) or a fill mask, the tool, the stroke width, the brush offset.
    public final ArrayList<Object> undoPaths = new ArrayList<>(), redoPaths = new ArrayList<>();
    public final ArrayList<Integer> undoModes = new ArrayList<>(), redoModes = new ArrayList<>();
    public final ArrayList<Integer> undoBrushSizes = new ArrayList<>(), redoBrushSizes = new ArrayList<>();
    public final ArrayList<Float> undoOffsets = new ArrayList<>(), redoOffsets = new ArrayList<>();
    /** Masks of tolerance fills shown but not yet in the history. */
    public final ArrayList<Bitmap> pendingFills = new ArrayList<>();
    /** Mask of the pixels the last floodFill erased; empty when it erased none. */
    public final ArrayList<Bitmap> lastFillMask = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EraserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (MyApplication.editBitmap == null) {
            finish();
            return;
        }
        originalBitmap = MyApplication.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        patternBitmap = originalBitmap;
        bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        binding.imageView.setImageBitmap(bitmap);
        binding.brushView.setOnTouchListener(new EraserTouchListener(this));
        binding.backButton.setOnClickListener(new EraserClickListener(this, 0));
        binding.doneButton.setOnClickListener(new EraserClickListener(this, 1));
        EraserClickListener erase = new EraserClickListener(this, 2);
        View.OnClickListener eraseTab = v -> {
            erase.onClick(v);
            binding.toolGroup.check(R.id.eraseTool);
        };
        binding.eraseIcon.setOnClickListener(eraseTab);
        binding.eraseText.setOnClickListener(eraseTab);
        View[] tabs = {binding.resetIcon, binding.resetText, binding.undoIcon, binding.undoText,
                binding.redoIcon, binding.redoText, binding.zoomIcon, binding.zoomText};
        for (int i = 0; i < tabs.length; i++) {
            EraserClickListener listener = new EraserClickListener(this, 3 + i / 2);
            // A pending fill becomes the last step before the toolbar acts, so undo removes it.
            tabs[i].setOnClickListener(v -> {
                commitPending();
                listener.onClick(v);
            });
        }
        // A tool choice keeps a pending fill and leaves pan mode.
        binding.toolGroup.setOnCheckedChangeListener((group, id) -> {
            commitPending();
            erase.onClick(group);
            tool = id == R.id.restoreTool ? 2 : id == R.id.colorTool ? 3 : id == R.id.autoTool ? 4 : id == R.id.lassoTool ? 7 : 1;
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarCommitListener(this));
        binding.seekBar.setProgress(tolerance);
        binding.widthSeekBar.setOnSeekBarChangeListener(new BrushWidthListener(this));
        binding.widthSeekBar.setProgress(20);
        binding.offsetSeekBar.setOnSeekBarChangeListener(new BrushOffsetListener(this));
        binding.offsetSeekBar.setProgress(100);
        binding.undoIcon.setEnabled(false);
        binding.redoIcon.setEnabled(false);
        erase.onClick(binding.eraseIcon);
    }

    public float getZoom() {
        return binding.imageView.getZoom();
    }

    public PointF getOffset() {
        return binding.imageView.getOffset();
    }

    /** Highlights the first icon and text, and un-highlights the rest. */
    public void selectButton(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i < 2);
        }
    }

    public void updateCursor(float x, float y) {
        binding.brushView.posX = x;
        binding.brushView.posY = y - binding.brushView.offsetY;
        binding.brushView.invalidate();
    }

    /** Rebuilds bitmap from the original and the undo history; pending fills are kept or dropped. */
    public void redraw(boolean keepPending) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(originalBitmap, 0f, 0f, null);
        for (int i = 0; i < undoPaths.size(); i++) {
            apply(undoPaths.get(i), undoModes.get(i), undoBrushSizes.get(i));
        }
        if (keepPending) {
            for (Bitmap mask : pendingFills) {
                apply(mask, 4, 0);
            }
        } else {
            pendingFills.clear();
        }
        binding.imageView.invalidate();
    }

    /** Drops the stroke drawn since the last commit. */
    public void clearPreview(boolean keepPending) {
        redraw(keepPending);
    }

    private void apply(Object entry, int mode, int size) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (mode == 1 || mode == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            if (mode == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            } else {
                paint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
            canvas.drawPath((Path) entry, paint);
        } else if (mode == 7) {
            Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawPath((Path) entry, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(copy, 0f, 0f, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap((Bitmap) entry, 0f, 0f, paint);
        }
    }

    private void pushUndo(Object entry, int mode, int size) {
        undoPaths.add(entry);
        undoModes.add(mode);
        undoBrushSizes.add(size);
        undoOffsets.add(brushOffset);
        redoPaths.clear();
        redoModes.clear();
        redoBrushSizes.clear();
        redoOffsets.clear();
        binding.undoIcon.setEnabled(true);
        binding.redoIcon.setEnabled(false);
    }

    /** Puts the finished stroke, or the last colour fill, into the undo history. */
    public void commitEdit() {
        pushUndo(tool == 3 ? lastFillMask.get(0) : new Path(path), tool, strokeWidth);
        path.reset();
    }

    public void commitPending() {
        for (Bitmap mask : pendingFills) {
            pushUndo(mask, 4, 0);
        }
        pendingFills.clear();
    }

    /** Tolerance fill from the seed, shown as pending; previewOnly replaces the pending fill. */
    public void previewFill() {
        if (previewOnly) {
            redraw(false);
        } else {
            commitPending();
        }
        floodFill(bitmap, bitmap.getPixel(seedX, seedY), Color.TRANSPARENT);
        pendingFills.addAll(lastFillMask);
    }

    /**
     * Sets the pixels joined to the seed whose colour is within tolerance of targetColor to
     * replacementColor, and leaves a mask of the changed pixels in lastFillMask.
     */
    public void floodFill(Bitmap bmp, int targetColor, int replacementColor) {
        lastFillMask.clear();
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] mask = new int[w * h];
        int[] queue = new int[w * h];
        boolean[] seen = new boolean[w * h];
        int limit = tolerance * 255 / 100;
        int head = 0;
        int tail = 0;
        int changed = 0;
        queue[tail++] = seedY * w + seedX;
        seen[seedY * w + seedX] = true;
        while (head < tail) {
            int p = queue[head++];
            int c = pixels[p];
            if (Math.abs(Color.alpha(c) - Color.alpha(targetColor)) > limit || Math.abs(Color.red(c) - Color.red(targetColor)) > limit
                    || Math.abs(Color.green(c) - Color.green(targetColor)) > limit || Math.abs(Color.blue(c) - Color.blue(targetColor)) > limit) {
                continue;
            }
            if (c != replacementColor) {
                pixels[p] = replacementColor;
                mask[p] = Color.BLACK;
                changed++;
            }
            int x = p % w;
            int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int q : next) {
                if (q >= 0 && q < w * h && !seen[q]) {
                    seen[q] = true;
                    queue[tail++] = q;
                }
            }
        }
        if (changed > 0) {
            bmp.setPixels(pixels, 0, w, 0, 0, w, h);
            lastFillMask.add(Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888));
            binding.imageView.invalidate();
        }
    }

    /** Keeps the current image as the result, pending fills included. */
    public void prepareBitmap() {
        commitPending();
        resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Hands the result back to the editor through MyApplication.editBitmap. */
    public class ProcessTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            runningTasks++;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return resultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            runningTasks--;
            MyApplication.editBitmap = result;
            setResult(RESULT_OK);
            finish();
        }
    }
}
