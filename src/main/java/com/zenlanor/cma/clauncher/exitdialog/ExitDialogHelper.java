/*
 * Builds and shows a centered square dialog, sized from the screen width, with two actions. Quit
 * dismisses the dialog and then calls the caller's callback. The themes button dismisses it and
 * opens a market search through a view intent. Each listener keeps the dialog so it can close it
 * before acting.
 */
package com.zenlanor.cma.clauncher.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.theme.v54192624048fe61b3453d77c.R;

/**
 * 退出对话框
 */
public final class ExitDialogHelper {
    /**
     * 显示退出对话框
     * @param context 上下文对象
     */
    public static void showExitDialog(final Context context, QuitCallback quitCallback) {
        final AlertDialog exitDialog = new AlertDialog.Builder(context).create();

        View contentView = View.inflate(context, R.layout.exit_dialog, null);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ImageView imageView = contentView.findViewById(R.id.iv_background);
        TextView quitButton = contentView.findViewById(R.id.bt_quit);
        TextView moreThemeButton = contentView.findViewById(R.id.bt_get_more_theme);

        // The image is half the dialog's width. For a 1080 px screen, 0.97 × 1080 = 1047.6, which
        // is truncated to 1047 and then integer-divided to 523.
        imageView.getLayoutParams().height = (int) (0.97f * screenWidth) / 2;

        // 退出按钮
        quitButton.setOnClickListener(new QuitClickListener(exitDialog, context, quitCallback));

        // 获取更多主题
        moreThemeButton.setOnClickListener(new MoreThemeClickListener(exitDialog, context));

        // The dialog is shown first, so its window exists for the size changes below. The custom
        // view is set afterwards, so it replaces the default alert layout built during show.
        exitDialog.show();
        Window window = exitDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width and height use the same value, so the dialog is square, for example 1047 × 1047 on
        // a 1080 px screen.
        attributes.width = (int) (0.97f * screenWidth);
        attributes.height = (int) (0.97f * screenWidth);
        window.setAttributes(attributes);
        exitDialog.setContentView(contentView);
    }

    /**
     * 退出回调
     */
    public interface QuitCallback {
        void onQuit();
    }

    /**
     * 屏幕工具
     */
    private static final class ScreenUtils {
        static int getScreenWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * 退出按钮
     */
    private static final class QuitClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final QuitCallback quitCallback;

        QuitClickListener(AlertDialog dialog, Context context, QuitCallback quitCallback) {
            this.dialog = dialog;
            this.quitCallback = quitCallback;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The dialog is dismissed before the callback runs, so it is closed whatever the
            // callback does.
            quitCallback.onQuit();
        }
    }

    /**
     * 更多主题按钮
     */
    private static final class MoreThemeClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final Context context;

        MoreThemeClickListener(AlertDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The market URI searches the store for themes. The dialog is closed before the new
            // activity starts.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=clauncher+theme")));
        }
    }
}
