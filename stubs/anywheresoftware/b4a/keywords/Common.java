/*
 * Replacement for the B4A runtime's Common keywords (not the maker's code): dialogs, toasts,
 * sub calls, Wait For, Sleep and the small helpers the app calls, on Android's own classes.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density stays 1 in this stub, unlike B4A, where it holds the device scale (dpi / 160);
     * density() below reads the real scale instead.
     */
    public static float Density = 1f;
    public static DateTime DateTime;
    public static Colors Colors;
    public static Regex Regex;
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and colour are dropped here and only the text is logged, unlike B4A's LogColor,
        // which shows the colour in the IDE's log.
        BA.Log(message);
    }

    public static float density() {
        return BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * density());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth()
                : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight()
                : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double ATan2D(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList(array)));
        return list;
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minInt);
        nf.setMaximumFractionDigits(maxFrac);
        nf.setMinimumFractionDigits(minFrac);
        nf.setGroupingUsed(grouping);
        return nf.format(number);
    }

    /** "" prints the value as is; "m.f" prints a number with at least m integer and at most f fraction digits. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0 || !(value instanceof Number)) {
            return BA.ObjectToString(value);
        }
        // Only the numeric "m.f" form is handled in this stub; B4A's named smart-string formats
        // such as date, time or xml reach Integer.parseInt here and throw NumberFormatException.
        String[] parts = format.split("\\.");
        int frac = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return NumberFormat2(((Number) value).doubleValue(), Integer.parseInt(parts[0]), frac, 0, true);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i;
        if (activity instanceof Intent) {
            i = (Intent) activity;
        } else {
            i = new Intent(BA.applicationContext, (Class<?>) activity);
        }
        Activity current = ba.activity();
        if (current != null) {
            current.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    // ---- message boxes: msgbox_result is -1 positive, -2 cancel, -3 negative ----

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        Activity activity = ba.activity();
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (icon != null && icon.IsInitialized()) {
            b.setIcon(new android.graphics.drawable.BitmapDrawable(activity.getResources(), icon.getObject()));
        }
        Object[] dialog = new Object[1];
        DialogInterface.OnClickListener answer = (d, which) -> ba.raiseEvent(dialog[0], "msgbox_result", which);
        if (positive.length() > 0) {
            b.setPositiveButton(positive, answer);
        }
        if (cancel.length() > 0) {
            b.setNegativeButton(cancel, answer);
        }
        if (negative.length() > 0) {
            b.setNeutralButton(negative, answer);
        }
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEGATIVE));
        AlertDialog d = b.create();
        dialog[0] = d;
        Msgbox.track(d);
        d.show();
        return d;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.activity());
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // ---- sub calls, Wait For and Sleep ----

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return BA.callSub(component, sub, ba.eventsTarget, new Object[0], false);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return BA.callSub(component, sub, ba.eventsTarget, new Object[]{arg}, false);
    }

    private static void callSubDelayed(BA ba, Object component, String sub, Object[] args) {
        Object sender = ba.eventsTarget;
        BA.handler.post(() -> BA.callSub(component, sub, sender, args, true));
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[]{arg});
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[]{arg1, arg2});
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.addWaiter(event, ba, rsub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.sleep(ba, rsub, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.complete(rsub, value);
    }
}
