/* Replacement for the BitmapCreator library class (not the maker's code): draws into an ARGB pixel buffer. */
package b4a.example;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth;
    public int _mheight;
    public B4XCanvas.B4XRect _targetrect;
    private int[] pixels;

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        _targetrect = new B4XCanvas.B4XRect();
        _targetrect.Initialize(0, 0, width, height);
        return "";
    }

    public bcpath._bcbrush _createbrushfromcolor(int color) {
        bcpath._bcbrush b = new bcpath._bcbrush();
        b.Color = color;
        return b;
    }

    public bcpath._bcbrush _createbrushfrombitmapcreator(bitmapcreator source) {
        bcpath._bcbrush b = new bcpath._bcbrush();
        b.Source = source;
        return b;
    }

    private void paint(int x, int y, bcpath._bcbrush brush) {
        if (x >= 0 && y >= 0 && x < _mwidth && y < _mheight) {
            pixels[y * _mwidth + x] = brush.Source != null ? brush.Source.pixels[y * brush.Source._mwidth + x] : brush.Color;
        }
    }

    public String _drawrect2(B4XCanvas.B4XRect rect, bcpath._bcbrush brush, boolean filled, int strokeWidth) {
        for (int y = (int) rect.Top; y < rect.Bottom; y++) {
            for (int x = (int) rect.Left; x < rect.Right; x++) {
                if (filled || x - rect.Left < strokeWidth || rect.Right - 1 - x < strokeWidth
                        || y - rect.Top < strokeWidth || rect.Bottom - 1 - y < strokeWidth) {
                    paint(x, y, brush);
                }
            }
        }
        return "";
    }

    /** An arc from startAngle (degrees, clockwise from 3 o'clock) over sweepAngle; negative sweeps go back. */
    public String _drawarc2(float cx, float cy, float radius, bcpath._bcbrush brush, boolean filled, int strokeWidth,
            float startAngle, float sweepAngle) {
        if (sweepAngle < 0) {
            startAngle += sweepAngle;
            sweepAngle = -sweepAngle;
        }
        float reach = radius + strokeWidth / 2f + 1;
        for (int y = (int) (cy - reach); y <= cy + reach; y++) {
            for (int x = (int) (cx - reach); x <= cx + reach; x++) {
                double dx = x + 0.5 - cx;
                double dy = y + 0.5 - cy;
                double d = Math.hypot(dx, dy);
                if (filled ? d > radius : Math.abs(d - radius) > strokeWidth / 2f) {
                    continue;
                }
                double rel = ((Math.toDegrees(Math.atan2(dy, dx)) - startAngle) % 360 + 360) % 360;
                if (sweepAngle >= 360 || rel <= sweepAngle) {
                    paint(x, y, brush);
                }
            }
        }
        return "";
    }

    public String _fillgradient(int[] colors, B4XCanvas.B4XRect rect, String orientation) {
        // Only LEFT_RIGHT, RIGHT_LEFT and BOTTOM_TOP are recognised, and every other orientation
        // string falls through to a top-to-bottom fill. The library's FillGradient also accepts
        // the diagonal orientations (TL_BR, TR_BL, BL_TR, BR_TL), which this stub paints as plain
        // vertical gradients. For example, TL_BR here gives the same result as TOP_BOTTOM.
        boolean horizontal = orientation.equals("LEFT_RIGHT") || orientation.equals("RIGHT_LEFT");
        float length = horizontal ? rect.Right - rect.Left : rect.Bottom - rect.Top;
        for (int y = (int) rect.Top; y < rect.Bottom; y++) {
            for (int x = (int) rect.Left; x < rect.Right; x++) {
                float t = ((horizontal ? x - rect.Left : y - rect.Top)) / Math.max(1, length - 1);
                if (orientation.equals("RIGHT_LEFT") || orientation.equals("BOTTOM_TOP")) {
                    t = 1 - t;
                }
                float pos = t * (colors.length - 1);
                int i = Math.min((int) pos, colors.length - 2);
                bcpath._bcbrush b = _createbrushfromcolor(mix(colors[i], colors[i + 1], pos - i));
                paint(x, y, b);
            }
        }
        return "";
    }

    private static int mix(int c1, int c2, float t) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (c1 >>> shift) & 0xFF;
            int b = (c2 >>> shift) & 0xFF;
            r |= Math.round(a + (b - a) * t) << shift;
        }
        return r;
    }

    public String _copypixel(bitmapcreator source, int srcX, int srcY, int dstX, int dstY) {
        pixels[dstY * _mwidth + dstX] = source.pixels[srcY * source._mwidth + srcX];
        return "";
    }

    public Bitmap _getbitmap() {
        return Bitmap.createBitmap(pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888);
    }

    public String _setbitmaptoimageview(Bitmap bitmap, B4XViewWrapper imageView) {
        ((ImageView) imageView.getObject()).setImageBitmap(bitmap);
        return "";
    }
}
