package com.lorvatia.font.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.server.AdServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host creates FontEditorApp and launches FontSizeTabFreeActivity through its
 * launcher intent (with -Dstart.font=PATH as the intent's data), prints what the screen shows and
 * writes target/screen.png. Run by `mvn test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdServerStandIn adServer = new AdServerStandIn();
        adServer.useAsProxy();
        TestDevice.installSignature();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String font = System.getProperty("start.font", "");
        if (!font.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(font)));
        }
        FontSizeTabFreeActivity activity = Robolectric.buildActivity(FontSizeTabFreeActivity.class, intent)
                .setup().get();
        TestDevice.idle();

        System.out.println("== " + activity.getTitle());
        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
            tabs.append(i == activity.pager.getCurrentItem() ? " [" : " ").append(activity.pagerAdapter.getPageTitle(i))
                    .append(i == activity.pager.getCurrentItem() ? "]" : "");
        }
        System.out.println(tabs);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf((android.app.AlertDialog) dialog).getTitle()
                    + " - " + org.robolectric.Shadows.shadowOf((android.app.AlertDialog) dialog).getMessage());
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        adServer.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                System.out.println("Row: " + (item instanceof com.lorvatia.font.editor.beans.FontItem
                        ? ((com.lorvatia.font.editor.beans.FontItem) item).getTitle() : item));
            }
            return;
        }
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
