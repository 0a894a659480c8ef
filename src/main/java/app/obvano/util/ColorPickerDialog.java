/*
 * Shows a color-picker dialog in which a color wheel, eight preset swatches and an opacity seek
 * bar share the fields selectedColor and alpha. The dialog reflects them in a preview card, a hex
 * label, a gradient strip and an alpha bar. onCreateView inflates the layout, checks that every
 * required view exists and builds the binding. onViewCreated then attaches the listeners, so the
 * binding exists before any handler reads it. A wheel change rewrites selectedColor and refreshes
 * every display. Moving the seek bar recomputes only alpha and the label, and a swatch tap shows
 * one border, writes a six-digit hex and moves the wheel.
 */
package app.obvano.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import app.click.DispatchClickListener;
import app.listener.ColorChangeListener;
import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import androidx.core.content.ContextCompat;
import databinding.DialogColorPickerBinding;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import app.util.Logger;
import thumb.CircleThumbDrawer;
import viewbinding.ViewBinderUtil;

/**
 * Acts as the click listener for the eight swatch containers itself. The apply icon and the alpha
 * bar instead get helper objects built around this fragment, which keep a reference to it.
 */
public class ColorPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Used by onClick to resolve swatch color resources. It is set by the one-argument constructor
     * and again in onAttach, so it points at the current host once the fragment is attached.
     */
    public Context context;
    /**
     * Null until onCreateView succeeds. onViewCreated, updateGradient, onClick and the listeners
     * all dereference it, so none of them may run before the view exists.
     */
    public DialogColorPickerBinding binding;
    /**
     * Always the same object as context, cast to the listener type in both places that assign it.
     */
    public ColorChangeListener colorListener;
    /**
     * Starts at 1.0, but both listeners overwrite it with the seek bar progress, a value from 0 to
     * 100, before turning it into the hex alpha byte.
     */
    public double alpha = 1.0d;
    /**
     * Starts at -1, which as an ARGB int is 0xFFFFFFFF, opaque white. Within this class it changes
     * only in the wheel listener. The gradient, preview card, alpha bar and hex label are all
     * derived from it.
     */
    public int selectedColor = -1;

    /** Used by the framework to re-create the dialog; onAttach sets its context and listener. */
    public ColorPickerDialog() {
    }

    /**
     * The given context must implement ColorChangeListener; the body's cast enforces this the
     * moment the object is built.
     */
    public ColorPickerDialog(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the given context implements ColorChangeListener,
        // so only such a host can create this dialog.
        this.colorListener = (ColorChangeListener) context;
    }

    /**
     * Runs before onCreate and onCreateView, so handlers that later read context or colorListener
     * see the attached host. The cast throws ClassCastException if that host does not implement
     * ColorChangeListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the constructor's context and listener with the host the fragment is actually
        // attached to, which is a new one after re-creation. onClick resolves the swatch colors
        // through this field.
        this.context = context;
        this.colorListener = (ColorChangeListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate lets it apply to the dialog window, which DialogFragment
        // creates after onCreate. STYLE_NORMAL keeps the standard window frame and supplies the
        // custom theme.
        this.setStyle(STYLE_NORMAL, R.style.bottomDialog_Color);
    }

    
    /**
     * Builds the binding by hand. Each required view is looked up in a fixed order, and processing
     * continues only if the lookup is non-null. As soon as one is missing, control falls out of
     * the nested ifs to the final throw. On success it configures the window and the alpha bar and
     * returns the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against any container. The window size is instead set to wrap content further
        // down.
        View inflate = inflater.inflate(R.layout.dialog_custom_color_picker, null, false);
        // i always holds the id of the view about to be looked up. When a lookup returns null, the
        // throw at the end reports exactly that id. Each new lookup must assign i first, or the
        // error would name the wrong view.
        int i = R.id.alphaSeekBar;
        AlphaSeekBar alphaSeekBarView = (AlphaSeekBar) ViewBinderUtil.findView(inflate, R.id.alphaSeekBar);
        if (alphaSeekBarView != null) {
            i = R.id.colorPickerView;
            ColorPickerView colorPickerView = (ColorPickerView) ViewBinderUtil.findView(inflate, R.id.colorPickerView);
            if (colorPickerView != null) {
                i = R.id.ivApply;
                ImageView imageView = (ImageView) ViewBinderUtil.findView(inflate, R.id.ivApply);
                if (imageView != null) {
                    i = R.id.ivSeekBar;
                    ImageView imageView2 = (ImageView) ViewBinderUtil.findView(inflate, R.id.ivSeekBar);
                    if (imageView2 != null) {
                        i = R.id.layoutColorline1;
                        LinearLayout linearLayout = (LinearLayout) ViewBinderUtil.findView(inflate, R.id.layoutColorline1);
                        if (linearLayout != null) {
                            i = R.id.llColors;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBinderUtil.findView(inflate, R.id.llColors);
                            if (linearLayout2 != null) {
                                i = R.id.rlEight;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlEight);
                                if (relativeLayout != null) {
                                    i = R.id.rlFive;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlFive);
                                    if (relativeLayout2 != null) {
                                        i = R.id.rlFour;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlFour);
                                        if (relativeLayout3 != null) {
                                            i = R.id.rlOne;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlOne);
                                            if (relativeLayout4 != null) {
                                                i = R.id.rlSeven;
                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlSeven);
                                                if (relativeLayout5 != null) {
                                                    i = R.id.rlSix;
                                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlSix);
                                                    if (relativeLayout6 != null) {
                                                        i = R.id.rlThree;
                                                        RelativeLayout relativeLayout7 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlThree);
                                                        if (relativeLayout7 != null) {
                                                            i = R.id.rlTop;
                                                            RelativeLayout relativeLayout8 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlTop);
                                                            if (relativeLayout8 != null) {
                                                                i = R.id.rlTwo;
                                                                RelativeLayout relativeLayout9 = (RelativeLayout) ViewBinderUtil.findView(inflate, R.id.rlTwo);
                                                                if (relativeLayout9 != null) {
                                                                    // The inflated root itself is cast to
                                                                    // RelativeLayout; this throws ClassCastException if
                                                                    // the layout's root is a different type. It is
                                                                    // passed to the binding twice, as its root and as a
                                                                    // view field, and is the view this method returns.
                                                                    RelativeLayout relativeLayout10 = (RelativeLayout) inflate;
                                                                    i = R.id.seekbar;
                                                                    SeekBar seekBar = (SeekBar) ViewBinderUtil.findView(inflate, R.id.seekbar);
                                                                    if (seekBar != null) {
                                                                        i = R.id.tvHexColor;
                                                                        TextView textView = (TextView) ViewBinderUtil.findView(inflate, R.id.tvHexColor);
                                                                        if (textView != null) {
                                                                            i = R.id.tvOpacity;
                                                                            TextView textView2 = (TextView) ViewBinderUtil.findView(inflate, R.id.tvOpacity);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tvProgress;
                                                                                TextView textView3 = (TextView) ViewBinderUtil.findView(inflate, R.id.tvProgress);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.viewBlack;
                                                                                    CardView cardView = (CardView) ViewBinderUtil.findView(inflate, R.id.viewBlack);
                                                                                    if (cardView != null) {
                                                                                        i = R.id.viewEightBorder;
                                                                                        View findView =  ViewBinderUtil.findView(inflate, R.id.viewEightBorder);
                                                                                        if (findView != null) {
                                                                                            i = R.id.viewFiveBorder;
                                                                                            View findView2 =  ViewBinderUtil.findView(inflate, R.id.viewFiveBorder);
                                                                                            if (findView2 != null) {
                                                                                                i = R.id.viewFourBorder;
                                                                                                View findView3 =  ViewBinderUtil.findView(inflate, R.id.viewFourBorder);
                                                                                                if (findView3 != null) {
                                                                                                    i = R.id.viewLb;
                                                                                                    CardView cardView2 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewLb);
                                                                                                    if (cardView2 != null) {
                                                                                                        i = R.id.viewLr;
                                                                                                        CardView cardView3 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewLr);
                                                                                                        if (cardView3 != null) {
                                                                                                            i = R.id.viewOneBorder;
                                                                                                            View findView4 =  ViewBinderUtil.findView(inflate, R.id.viewOneBorder);
                                                                                                            if (findView4 != null) {
                                                                                                                i = R.id.viewPich;
                                                                                                                CardView cardView4 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewPich);
                                                                                                                if (cardView4 != null) {
                                                                                                                    i = R.id.viewPink;
                                                                                                                    CardView cardView5 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewPink);
                                                                                                                    if (cardView5 != null) {
                                                                                                                        i = R.id.viewPurple;
                                                                                                                        CardView cardView6 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewPurple);
                                                                                                                        if (cardView6 != null) {
                                                                                                                            i = R.id.viewSelectedColor;
                                                                                                                            CardView cardView7 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewSelectedColor);
                                                                                                                            if (cardView7 != null) {
                                                                                                                                i = R.id.viewSevenBorder;
                                                                                                                                View findView5 =  ViewBinderUtil.findView(inflate, R.id.viewSevenBorder);
                                                                                                                                if (findView5 != null) {
                                                                                                                                    i = R.id.viewSixBorder;
                                                                                                                                    View findView6 =  ViewBinderUtil.findView(inflate, R.id.viewSixBorder);
                                                                                                                                    if (findView6 != null) {
                                                                                                                                        i = R.id.viewSkyb;
                                                                                                                                        CardView cardView8 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewSkyb);
                                                                                                                                        if (cardView8 != null) {
                                                                                                                                            i = R.id.viewThreeBorder;
                                                                                                                                            View findView7 =  ViewBinderUtil.findView(inflate, R.id.viewThreeBorder);
                                                                                                                                            if (findView7 != null) {
                                                                                                                                                i = R.id.viewToolbar;
                                                                                                                                                View findView8 =  ViewBinderUtil.findView(inflate, R.id.viewToolbar);
                                                                                                                                                if (findView8 != null) {
                                                                                                                                                    i = R.id.viewTwoBorder;
                                                                                                                                                    View findView9 =  ViewBinderUtil.findView(inflate, R.id.viewTwoBorder);
                                                                                                                                                    if (findView9 != null) {
                                                                                                                                                        i = R.id.viewWhite;
                                                                                                                                                        CardView cardView9 = (CardView) ViewBinderUtil.findView(inflate, R.id.viewWhite);
                                                                                                                                                        if (cardView9 != null) {
                                                                                                                                                            // Only reached when all the lookups above found
                                                                                                                                                            // their views. The constructor argument order must
                                                                                                                                                            // match DialogColorPickerBinding's parameter order,
                                                                                                                                                            // because several arguments share a type and a swap
                                                                                                                                                            // would still compile.
                                                                                                                                                            this.binding = new DialogColorPickerBinding(relativeLayout10, alphaSeekBarView, colorPickerView, imageView, imageView2, linearLayout, linearLayout2, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10, seekBar, textView, textView2, textView3, cardView, findView, findView2, findView3, cardView2, cardView3, findView4, cardView4, cardView5, cardView6, cardView7, findView5, findView6, cardView8, findView7, findView8, findView9, cardView9);
                                                                                                                                                            // getDialog() is non-null here because a
                                                                                                                                                            // DialogFragment shown as a dialog creates its
                                                                                                                                                            // dialog before it inflates the view.
                                                                                                                                                            this.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                                                                            // Uses getContext() rather than the context field to
                                                                                                                                                            // load the white circle border drawable used for the
                                                                                                                                                            // alpha bar's thumb, with the values 60 and 60.
                                                                                                                                                            alphaSeekBarView.setThumbDrawer(new CircleThumbDrawer(ContextCompat.getDrawable(this.getContext(), R.drawable.circle_border_white), 60, 60));
                                                                                                                                                            // Starts the alpha bar at 200, a value set
                                                                                                                                                            // independently of the seek bar's progress and of
                                                                                                                                                            // the alpha field.
                                                                                                                                                            alphaSeekBarView.setAlphaValue(200);
                                                                                                                                                            alphaSeekBarView.setBorderColor(Color.BLACK);
                                                                                                                                                            // At this point selectedColor is still its starting
                                                                                                                                                            // value or whatever a caller assigned before
                                                                                                                                                            // showing. onViewCreated sets the same end color
                                                                                                                                                            // again.
                                                                                                                                                            alphaSeekBarView.setEndColor(this.selectedColor);
                                                                                                                                                            // Alpha changes from this bar are delivered to a
                                                                                                                                                            // TaskDispatcher built around this fragment, not to
                                                                                                                                                            // a method of this class.
                                                                                                                                                            alphaSeekBarView.setOnAlphaChangeListener(new TaskDispatcher(this));
                                                                                                                                                            return relativeLayout10;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName yields the full package,
        // type and entry name of id i. For example, if ivApply is absent, i equals R.id.ivApply
        // and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Attaches every listener once the binding exists and syncs the displays with selectedColor.
     * For the default -1, the preview card, the alpha bar end and the gradient's left edge all
     * show opaque white.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The eight swatch containers route to onClick below, which tells them apart by view id.
        this.binding.rlOne.setOnClickListener(this);
        this.binding.rlTwo.setOnClickListener(this);
        this.binding.rlThree.setOnClickListener(this);
        this.binding.rlFour.setOnClickListener(this);
        this.binding.rlFive.setOnClickListener(this);
        this.binding.rlSix.setOnClickListener(this);
        this.binding.rlSeven.setOnClickListener(this);
        this.binding.rlEight.setOnClickListener(this);
        // Measuring with 0, 0 passes MeasureSpec UNSPECIFIED with size 0 for both dimensions. The
        // measured width is then the seek bar's own desired width, available before any layout
        // pass.
        this.binding.seekbar.measure(0, 0);
        // Gives the gradient strip a minimum width of that measured seek bar width, so it is never
        // narrower than the seek bar.
        this.binding.ivSeekBar.setMinimumWidth(this.binding.seekbar.getMeasuredWidth());
        // Paints the strip from selectedColor before any user input, so it matches the preview
        // card set a few lines below.
        updateGradient();
        this.binding.alphaSeekBar.setEndColor(this.selectedColor);
        // getDialog() is read again here, as in onCreateView. The listener runs each time the
        // dialog is shown and makes it cancelable from that point on.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            // dialogInterface is the shown Dialog, so the cast to Dialog holds for this listener.
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ((Dialog) dialogInterface).setCancelable(true);
            }
        });
        // The preview card starts in sync with selectedColor. From here on only the wheel listener
        // updates it.
        this.binding.viewSelectedColor.setCardBackgroundColor(this.selectedColor);
        // The apply icon is handled by a DispatchClickListener built around this fragment, not by
        // onClick, so its id is not a case in the switch.
        this.binding.ivApply.setOnClickListener(new DispatchClickListener(this));
        // Seek bar progress is read as an opacity percentage. This listener changes alpha and the
        // hex label but never selectedColor, the preview card or the gradient.
        this.binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Color.alpha(ColorPickerDialog.this.selectedColor);
                // Only the RGB channels of selectedColor reach the label. Its own alpha byte is
                // replaced by one derived from progress.
                int red = Color.red(ColorPickerDialog.this.selectedColor);
                int green = Color.green(ColorPickerDialog.this.selectedColor);
                int blue = Color.blue(ColorPickerDialog.this.selectedColor);
                // These progress-scaled channels appear only in the log line. With red 200 and
                // progress 50, scaledRed is 10000 / 100 = 100, while the label keeps 200.
                int scaledRed = (progress * red) / 100;
                int scaledGreen = (progress * green) / 100;
                int scaledBlue = (progress * blue) / 100;
                Logger.log("TagCSBRprogress : " + progress + " -> rr : " + scaledRed + " -> gg : " + scaledGreen + " -> bb : " + scaledBlue);
                // The field receives the raw progress. The wheel listener also reads this
                // progress, so both paths use the same scale.
                ColorPickerDialog.this.alpha = (double) progress;
                // Opacity percentage (0-100) as a two-digit hex alpha value
                String upperCase = Integer.toHexString((int) Math.round(ColorPickerDialog.this.alpha * 255.0d) / 100).toUpperCase();
                // Integer.toHexString drops leading zeros, so values below 16 get a zero
                // prepended. Progress 3 gives 765 / 100 = 7, "7", then "07"; progress 0 gives "0",
                // then "00".
                if (upperCase.length() == 1) {
                    upperCase = "0" + upperCase;
                }
                System.out.println(String.format("%d%% — %s", new Object[]{Integer.valueOf((int) (ColorPickerDialog.this.alpha * 100.0d)), upperCase}));
                // Logs the same alpha hex string that the label below starts with.
                Logger.log("TagCSBRalpha : " + String.format("%s", new Object[]{upperCase}));
                // Builds "#" plus the alpha byte plus RRGGBB with uppercase %02X. For opaque red
                // 0xFFFF0000 at progress 50, the alpha byte is round(12750) / 100 = 127 = "7F",
                // giving "#7FFF0000". At progress 100 it is 255, "FF".
                ColorPickerDialog.this.binding.tvHexColor.setText(String.format("#%s", new Object[]{upperCase}) + String.format("%02X%02X%02X", new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}));
            }

            // Drag start and end need no handling; every update happens per progress change.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The wheel is the only control in this class that assigns selectedColor. Each pick
        // updates the label, gradient, preview and alpha bar together.
        binding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                // Logs the hex code reported by the ColorEnvelope, before selectedColor is
                // assigned.
                Logger.log("color:#" + colorEnvelope.getHexCode());
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.this;
                // The envelope's color becomes the shared selected color. It must be stored before
                // updateGradient and the other refreshes below, because they read the field rather
                // than the envelope.
                colorPickerDialog.selectedColor = colorEnvelope.getColor();
                // Re-reads the seek bar so a new wheel color keeps the current opacity in the
                // label, instead of reusing whatever alpha held before.
                colorPickerDialog.alpha = (double) colorPickerDialog.binding.seekbar.getProgress();
                // Same alpha byte formula as in the seek bar listener. The int cast applies to the
                // rounded long before the integer division by 100, so progress 50 gives 12750 /
                // 100 = 127.
                String upperCase = Integer.toHexString((int) Math.round(ColorPickerDialog.this.alpha * 255.0d) / 100).toUpperCase();
                // Pads single-digit results to two characters, for the same reason as in the seek
                // bar listener.
                if (upperCase.length() == 1) {
                    upperCase = "0" + upperCase;
                }
                double currentAlpha = ColorPickerDialog.this.alpha;
                Logger.log("TagCSBRCp alpha : " + String.format("%s", new Object[]{upperCase}));
                // Masking with 0xffffff drops the picked color's own alpha, and %06x prints the
                // RGB in lowercase after the uppercase alpha byte. For 0xFF00FF00 at progress 100
                // this gives "#FF00ff00", eight characters after the hash.
                ColorPickerDialog.this.binding.tvHexColor.setText(String.format("#%s", new Object[]{upperCase}) + String.format("%06x", new Object[]{Integer.valueOf(ColorPickerDialog.this.selectedColor & 0xffffff)}));
                // Redraws the strip from the new selectedColor, which is why the assignment above
                // has to come first.
                ColorPickerDialog.this.updateGradient();
                // The preview card shows the full picked color, including its own alpha byte, not
                // the seek bar's opacity.
                ColorPickerDialog.this.binding.viewSelectedColor.setCardBackgroundColor(ColorPickerDialog.this.selectedColor);
                // Keeps the alpha bar's end color equal to the newly picked color.
                ColorPickerDialog.this.binding.alphaSeekBar.setEndColor(ColorPickerDialog.this.selectedColor);
            }
        });
    }

    /**
     * Builds a fresh drawable on every call and replaces the strip's background. It reads only
     * selectedColor and the binding, so it must not run before onCreateView has set the binding.
     * It is called from onViewCreated and from the wheel listener.
     */
    public final void updateGradient() {
        // Runs left to right from selectedColor to 0, which as ARGB is fully transparent. With the
        // default -1 the strip fades from opaque white to nothing.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.selectedColor, 0});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A 40-pixel corner radius rounds the strip's ends.
        gradientDrawable.setCornerRadius(40.0f);
        // A 1-pixel stroke in color 0 is fully transparent, so no visible border is drawn around
        // the strip.
        gradientDrawable.setStroke(1, 0);
        this.binding.ivSeekBar.setBackground(gradientDrawable);
    }

    /**
     * Canceling the dialog, which onShow enables, runs no extra work in this class.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * Handles the eight swatch containers registered in onViewCreated. Each case shows its own
     * border view, hides the other seven, writes the swatch color as hex and moves the wheel to
     * it. onClick itself never assigns selectedColor. Color resources are resolved through the
     * context field, so the fragment must be attached or have been built with a context.
     */
    @Override
    public void onClick(View view) {
        int color;
        TextView textView;
        // Dispatches on the clicked view's id. Every case ends with return, so none falls through
        // into the next.
        switch (view.getId()) {
            // rlEight maps to R.color.lr. Only viewEightBorder stays visible, so exactly one
            // border marks the chosen swatch.
            case R.id.rlEight:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.VISIBLE);
                textView = this.binding.tvHexColor;
                color = R.color.lr;
                // Masking with 16777215, which is 0xFFFFFF, drops the swatch's alpha byte. The
                // label here is six lowercase digits with no alpha prefix, unlike the
                // eight-character form the listeners write. For example, 0xFF123456 becomes
                // "#123456".
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                // Points the wheel at the same resource color that the label shows. The color is
                // resolved a second time here rather than reused from the line above.
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlFive maps to R.color.purple and shows only viewFiveBorder.
            case R.id.rlFive:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.VISIBLE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.purple;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlFour maps to R.color.pink and shows only viewFourBorder.
            case R.id.rlFour:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.VISIBLE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.pink;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlOne maps to R.color.white and shows only viewOneBorder.
            case R.id.rlOne:
                this.binding.viewOneBorder.setVisibility(View.VISIBLE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.white;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlSeven maps to R.color.skyb and shows only viewSevenBorder.
            case R.id.rlSeven:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.VISIBLE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.skyb;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlSix maps to R.color.lb and shows only viewSixBorder.
            case R.id.rlSix:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.VISIBLE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.lb;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlThree maps to R.color.pich and shows only viewThreeBorder.
            case R.id.rlThree:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.GONE);
                this.binding.viewThreeBorder.setVisibility(View.VISIBLE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.pich;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // rlTwo maps to R.color.black and shows only viewTwoBorder.
            case R.id.rlTwo:
                this.binding.viewOneBorder.setVisibility(View.GONE);
                this.binding.viewTwoBorder.setVisibility(View.VISIBLE);
                this.binding.viewThreeBorder.setVisibility(View.GONE);
                this.binding.viewFourBorder.setVisibility(View.GONE);
                this.binding.viewFiveBorder.setVisibility(View.GONE);
                this.binding.viewSixBorder.setVisibility(View.GONE);
                this.binding.viewSevenBorder.setVisibility(View.GONE);
                this.binding.viewEightBorder.setVisibility(View.GONE);
                textView = this.binding.tvHexColor;
                color = R.color.black;
                textView.setText(String.format("#%06x", new Object[]{Integer.valueOf(ContextCompat.getColor(this.context, color) & 16777215)}));
                this.binding.colorPickerView.setInitialColor(ContextCompat.getColor(this.context, color));
                return;

            // Any other id leaves the borders, the label and the wheel unchanged.
            default:
                return;
        }
    }
}
