/*
 * Replacement for the B4A runtime's LayoutBuilder (not the maker's code). A layout is a text file
 * in the assets, <name>.layout, one view a line:
 *   Type name key=value key="value with spaces" ...
 * Types: Panel, Label, Button, EditText, CheckBox, ToggleButton, ImageView, ScrollView,
 * HorizontalScrollView, Custom (class=<class module>). Keys: parent (default: the panel it is
 * loaded into), left, top, width, height (dip, or % of the parent), inner (size of a scroll view's
 * panel), text, textsize, textcolor, color, gravity (center, right), visible, enabled, event
 * (default: the name), prop.<Name> (a custom view's designer property; #AARRGGBB is a colour).
 * The loader creates the views, runs designerscripts.LS_<name>, and sets each field _<name> of
 * the module or class that loads it. Each view's tag is its name.
 */
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static final Pattern TOKEN = Pattern.compile("(\\S+?)=(\"((?:[^\"\\\\]|\\\\.)*)\"|\\S*)|(\\S+)");

    public static class ViewWrapperAndAnchor {
        /**
         * Only the view is held; B4A's class also carries the designer's horizontal and vertical
         * anchors, so this stub applies no anchoring.
         */
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales positions, sizes and text of the views by the screen's size against 320 x 480 dip. */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double delta = ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1) * scaleRate + 1;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * delta));
            w.setTop((int) (w.getTop() * delta));
            if (w.getObject().getLayoutParams().width >= 0) {
                w.setWidth((int) (w.getWidth() * delta));
            }
            if (w.getObject().getLayoutParams().height >= 0) {
                w.setHeight((int) (w.getHeight() * delta));
            }
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * delta));
            }
        }
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        int width = ViewWrapper.size(parent, true);
        int height = ViewWrapper.size(parent, false);
        float scale = Common.density();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, Object> bound = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul) + ".layout"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                ArrayList<String> words = new ArrayList<>();
                HashMap<String, String> p = new HashMap<>();
                Matcher m = TOKEN.matcher(line);
                while (m.find()) {
                    if (m.group(4) != null) {
                        words.add(m.group(4));
                    } else {
                        String v = m.group(3) != null ? m.group(3).replace("\\n", "\n").replace("\\\"", "\"") : m.group(2);
                        p.put(m.group(1), v);
                    }
                }
                String type = words.get(0);
                String viewName = words.get(1).toLowerCase(BA.cul);
                ViewGroup into = p.containsKey("parent") ? (ViewGroup) views.get(p.get("parent")).vw.getObject() : parent;
                if (into.getChildCount() == 1 && views.containsKey(p.get("parent")) && !(into instanceof BALayout)) {
                    into = (ViewGroup) into.getChildAt(0);
                }
                int pw = ViewWrapper.size(into, true);
                int ph = ViewWrapper.size(into, false);
                ViewWrapper<?> vw = create(type, ba, p.getOrDefault("event", viewName));
                View view = vw.getObject();
                view.setTag(viewName);
                into.addView(view, new BALayout.LayoutParams(dim(p.get("left"), pw), dim(p.get("top"), ph),
                        dim(p.get("width"), pw), dim(p.get("height"), ph)));
                style(view, type, p);
                if (p.containsKey("inner")) {
                    View panel = ((ViewGroup) view).getChildAt(0);
                    ViewGroup.LayoutParams lp = panel.getLayoutParams();
                    if (type.equals("ScrollView")) {
                        lp.height = dim(p.get("inner"), ph);
                    } else {
                        lp.width = dim(p.get("inner"), pw);
                    }
                    panel.setLayoutParams(lp);
                }
                views.put(viewName, new ViewWrapperAndAnchor(vw));
                bound.put(viewName, type.equals("Custom") ? custom(ba, target, vw, p, viewName) : view);
            }
        }
        try {
            Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
            // Only LS_general runs in this stub, while B4A also runs the script method of the
            // layout variant it picks for the screen.
            Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class,
                    java.util.Map.class, java.util.Map.class, int.class, int.class, float.class);
            general.invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, width, height, scale);
        } catch (ClassNotFoundException e) {
            BA.LogInfo("no designer script for " + name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        for (java.util.Map.Entry<String, Object> e : bound.entrySet()) {
            bind(target, e.getKey(), e.getValue());
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = width;
        lv.Height = height;
        lv.Scale = scale;
        return lv;
    }

    private static int dim(String value, int parentSize) {
        if (value == null) {
            return 0;
        }
        if (value.endsWith("%")) {
            return (int) (Double.parseDouble(value.substring(0, value.length() - 1)) / 100 * parentSize);
        }
        return Common.DipToCurrent(Integer.parseInt(value));
    }

    private static ViewWrapper<?> create(String type, BA ba, String event) {
        switch (type) {
            case "Panel":
            case "Custom": {
                PanelWrapper w = new PanelWrapper();
                w.Initialize(ba, type.equals("Custom") ? "" : event);
                return w;
            }
            case "EditText": {
                EditTextWrapper w = new EditTextWrapper();
                w.Initialize(ba, event);
                return w;
            }
            case "CheckBox": {
                CompoundButtonWrapper.CheckBoxWrapper w = new CompoundButtonWrapper.CheckBoxWrapper();
                w.Initialize(ba, event);
                return w;
            }
            case "ToggleButton": {
                CompoundButtonWrapper.ToggleButtonWrapper w = new CompoundButtonWrapper.ToggleButtonWrapper();
                w.Initialize(ba, event);
                return w;
            }
            case "ImageView": {
                ImageViewWrapper w = new ImageViewWrapper();
                w.Initialize(ba, event);
                return w;
            }
            case "ScrollView": {
                ScrollViewWrapper w = new ScrollViewWrapper();
                w.Initialize(ba, event);
                return w;
            }
            case "HorizontalScrollView": {
                HorizontalScrollViewWrapper w = new HorizontalScrollViewWrapper();
                w.Initialize(ba, event);
                return w;
            }
            default: {
                LabelWrapper w = new LabelWrapper();
                w.Initialize(ba, event);
                return w;
            }
        }
    }

    private static void style(View view, String type, HashMap<String, String> p) {
        if (p.containsKey("color")) {
            view.setBackgroundColor(Color.parseColor(p.get("color")));
        }
        view.setVisibility("false".equals(p.get("visible")) ? View.GONE : View.VISIBLE);
        view.setEnabled(!"false".equals(p.get("enabled")));
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            t.setText(p.getOrDefault("text", ""));
            t.setTextSize(Float.parseFloat(p.getOrDefault("textsize", "14")));
            t.setTextColor(Color.parseColor(p.getOrDefault("textcolor", "#FF000000")));
            String g = p.getOrDefault("gravity", type.equals("Button") ? "center" : "left");
            t.setGravity(g.equals("center") ? Gravity.CENTER
                    : (g.equals("right") ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        }
    }

    /** Creates a custom view's class instance and gives it its base panel, label and properties. */
    private static Object custom(BA ba, Object target, ViewWrapper<?> base, HashMap<String, String> p, String name)
            throws Exception {
        Class<?> cls = Class.forName(BA.packageName + "." + p.get("class"));
        Object instance = cls.getDeclaredConstructor().newInstance();
        cls.getMethod("_initialize", BA.class, Object.class, String.class)
                .invoke(instance, ba, target, p.getOrDefault("event", name));
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        style(label.getObject(), "Label", p);
        Map props = new Map();
        props.Initialize();
        for (java.util.Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().startsWith("prop.")) {
                String v = e.getValue();
                props.Put(e.getKey().substring(5), v.startsWith("#") ? (Object) Color.parseColor(v) : v);
            }
        }
        cls.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                .invoke(instance, base.getObject(), label, props);
        return instance;
    }

    @SuppressWarnings("unchecked")
    private static void bind(Object target, String name, Object value) throws Exception {
        Field f;
        try {
            f = target.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        if (value instanceof B4AClass || !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
            f.set(target, value);
        } else {
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(value);
            f.set(target, w);
        }
    }
}
