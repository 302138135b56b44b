/*
 * Shows a full-screen preview of a worksheet made from the shared WordProblemViewModel's items,
 * and exports it as a PDF. onCreate groups the items into comma-joined page strings, and
 * onCreateView hands them to a horizontal RecyclerView that only the page buttons move. An export
 * is a chain of Runnables posted with delays on the main thread. Every page is captured as a PNG
 * with answers (mode 0) and then again with questions only (mode 1); savePdf puts each image on
 * its own PDF page, and finishRunnable prints it or opens ListActivity, then deletes the PNGs. The
 * title, the PDF path and drawType are static, so all instances share them.
 */
package com.quateno.babymaths.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.property.AreaBreakType;
import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ListActivity;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ExerciseListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*********************** 样张预览 ***********************/
public class PaperPreviewFragment extends DialogFragment {

    public final String tag = getClass().getSimpleName();
    public LayoutInflater layoutInflater; //加载器
    public View rootView;

    /**
     * A Handler on the main looper, so every posted export step runs on the UI thread, where the
     * RecyclerView can be scrolled and its children drawn.
     */
    public static Handler handler;
    static {
        handler = new Handler(Looper.getMainLooper());
    }
    public RecyclerView pageRecyclerView;
    public LinearLayoutManager layoutManager;

    public FragmentManager fragmentManager;
    public WaitingDialogFragment waitingDialog;
    public DialogInterface.OnDismissListener dismissListener;
    public Window dialogWindow;

    public WordProblemViewModel viewModel;

    /**
     * Raw list of the view model's items in order, page-break markers included; entries are
     * matched with equals against string resources.
     */
    public ArrayList pointList = new ArrayList(); //保存全部知识点
    /**
     * One comma-joined String per page, such as "A,B,C,D"; its size becomes pageCount, and the
     * list is given to the adapter as the page data.
     */
    public ArrayList pagePointList = new ArrayList(); //每页的知识点

    public int pageCount = 0;
    /**
     * Absolute paths of the captured PNGs in capture order: all answer pages first, then all
     * question-only pages; savePdf keeps this order as page order.
     */
    public ArrayList imagePaths = new ArrayList();
    /**
     * The page being captured during an export; it is kept apart from navIndex, which tracks the
     * page buttons.
     */
    public int currentPageIndex = 0;
    public int navIndex = 0;
    public int maxNavIndex = 0;
    public static String pdfPath = "";

    public String subTitle; //试卷标题
    public static String pdfFileName = ""; //生成的PDF文件名称
    public static String paperTitle; //生成的试卷标题
    public ExerciseListAdapter pageAdapter;
    public static Context appContext;
    public static int drawType; //导出后操作：0-打印PDF，1-打开列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getContext();
        fragmentManager = getActivity().getSupportFragmentManager();

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.ThemeOverlay_Material_Light);
        if (getArguments() != null) {
            subTitle = getArguments().getString("subTitle");
        }
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);

        //构建知识点列表
        pointList.addAll(viewModel.getItems());
        Log.e(tag, "pointList:" + pointList);
        // Every branch of getMaxPointsPerPage returns 4, so a page holds at most four items.
        int maxPointNum = getMaxPointsPerPage(); //每页最多知识点
        String s = "";
        // Items are counted by the commas in s, because each appended item ends with one; the
        // count stays right only while items contain no comma. Example with limit 4 and items A to
        // E: A to D are appended, at E the count is 4, so "A,B,C,D" is flushed and s restarts as
        // "E,".
        for (int i = 0; i < pointList.size(); i++) {
            // A marker ends the current page. With two or more items pending, they become one page
            // and the marker gets a page of its own. With one item or none, the marker joins them:
            // s="A," plus marker M gives the single page "A,M".
            if (pointList.get(i).equals(getContext().getResources().getString(R.string.grid_item_add_page))
                || pointList.get(i).equals(getContext().getResources().getString(R.string.label_bottom))) { //分页控制
                // When s is empty, countOccurrences returns -1, which fails the >1 test here and
                // passes the <maxPointNum test below, just as 0 would.
                if (countOccurrences(s, ",")>1) {
                    pagePointList.add(s.substring(0, s.length() - 1));
                    s = pointList.get(i) + ",";
                    pagePointList.add(s.substring(0, s.length() - 1));
                } else {
                    s += pointList.get(i) + ",";
                    pagePointList.add(s.substring(0, s.length() - 1));
                }
                s = "";
            } else if (countOccurrences(s, ",")<maxPointNum) {
                s += pointList.get(i) + ",";
            } else {
                pagePointList.add(s.substring(0, s.length() - 1));
                s = pointList.get(i) + ",";
            }
        }
        // Flushes the last partial page; substring drops its trailing comma.
        if (!s.equals("")) {
            pagePointList.add(s.substring(0, s.length() - 1));
        }
        pageCount = pagePointList.size();
        Log.e(tag, "pagePointList:" + pagePointList);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_full_dialog, container, false);
        layoutInflater = inflater;

        //试卷标题
        paperTitle = buildPaperTitle();

        //试卷页导航
        pageRecyclerView = rootView.findViewById(R.id.full_dialog_recyclerView);
        layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pageRecyclerView.setLayoutManager(layoutManager);
        pageAdapter = new ExerciseListAdapter(appContext,
                pagePointList,
                0, //预览模式
                viewModel,
                paperTitle,
                pointList);
        pageRecyclerView.setAdapter(pageAdapter);
        // A page scrolled in is measured within the height of the page before it: measure the pages
        // again once the scroll stops, so that a longer page shows (and is saved) whole.
        pageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // newState is part of the loop condition, so nothing is re-laid out until
                // scrolling is idle.
                for (int i = 0; newState == RecyclerView.SCROLL_STATE_IDLE && i < recyclerView.getChildCount(); i++) {
                    recyclerView.getChildAt(i).requestLayout();
                }
            }
        });
        pageRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed, so swiping does nothing; the shown page changes only
                // through the smoothScrollToPosition calls.
                return true; //禁止滚动
            }
        });

        //以下是摘要控制区
        ImageView imageView;
        TextView text1, text2, text3, text4;
        // Index of the last page. It is -1 when there are no pages, and then the next-page handler
        // never advances.
        maxNavIndex = pagePointList.size() - 1;

        //导出全部
        imageView = rootView.findViewById(R.id.full_dialog_pdf_all);
        imageView.setOnClickListener(view -> onDrawAllClick(view));

        //导出试题
        imageView = rootView.findViewById(R.id.full_dialog_exercise);
        imageView.setOnClickListener(view -> onDrawOneClick(view));

        //全部答案
        text1 = rootView.findViewById(R.id.full_dialog_answer_all);
        text2 = rootView.findViewById(R.id.full_dialog_answer_one);
        // The tapped tab is passed first and set to full alpha; the other tab is dimmed to half.
        text1.setOnClickListener(view -> onTabAllClick(text1, text2, view));

        //仅题目
        text2.setOnClickListener(view -> onTabOneClick(text2, text1, view));

        //下一页
        text3 = rootView.findViewById(R.id.full_dialog_page_up);
        text4 = rootView.findViewById(R.id.full_dialog_page_down);
        // text3 is wired as the next-page control and text4 as the previous one. Each handler gets
        // the opposite button first, so it can show it again, and the tapped button second, so it
        // can hide it at the end.
        text3.setOnClickListener(view -> onNextPageClick(text4, text3, view));

        //上一页
        text4.setOnClickListener(view -> onPrevPageClick(text3, text4, view));

        return rootView;
    }

    //切换到全部模式
    private void onTabAllClick(final TextView text1, final TextView text2, final View view) {
        // Mode 0 shows answers; drawPagesRunnable reads this same adapter mode to know which
        // capture pass it is in.
        pageAdapter.setAnswerMode(0);
        text1.setAlpha(1.0f);
        text2.setAlpha(0.5f);
    }

    //只显示试题内容
    private void onTabOneClick(final TextView text1, final TextView text2, final View view) {
        pageAdapter.setAnswerMode(1);
        text1.setAlpha(1.0f);
        text2.setAlpha(0.5f);
    }

    //下一页
    private void onNextPageClick(final TextView text1, final TextView text2, final View view) {
        // Advances only while a later page exists. Leaving page 0 shows the previous button again,
        // and reaching the last page hides this button with alpha 0 and makes it unclickable. With
        // 3 pages: going from 0 to 1 shows previous, and going from 1 to 2 hides next.
        if (navIndex + 1 <= maxNavIndex) {
            if (navIndex == 0) {
                text1.setAlpha(1.0f);
                text1.setClickable(true);
            }

            pageRecyclerView.smoothScrollToPosition(navIndex + 1);
            navIndex++;
            if (navIndex == maxNavIndex) {
                text2.setAlpha(0.0f);
                text2.setClickable(false);
            }
        } else {
            text2.setAlpha(0.0f);
            text2.setClickable(false);
        }
    }

    //上一页
    private void onPrevPageClick(final TextView text1, final TextView text2, final View view) {
        // Mirror of onNextPageClick: leaving the last page shows next again, and arriving at page
        // 0 hides previous.
        if (navIndex - 1 >= 0) {
            if (navIndex == maxNavIndex) {
                text1.setAlpha(1.0f);
                text1.setClickable(true);
            }

            pageRecyclerView.smoothScrollToPosition(navIndex - 1);
            navIndex--;
            if (navIndex == 0) {
                text2.setAlpha(0.0f);
                text2.setClickable(false);
            }
        } else {
            text2.setAlpha(0.0f);
            text2.setClickable(false);
        }
    }

    //导出全部
    private void onDrawAllClick(View view) {
        // 0 makes finishRunnable print the PDF; both export buttons capture the same pages in both
        // modes.
        drawType = 0;
        startDrawing();
    }

    //导出试题
    private void onDrawOneClick(View view) {
        // 1 makes finishRunnable open ListActivity instead of printing.
        drawType = 1;
        startDrawing();
    }

    //启动导出
    public final void startDrawing() {
        // The waiting dialog can't be cancelled by the user; only finishRunnable dismisses it.
        waitingDialog = new WaitingDialogFragment();
        waitingDialog.setCancelable(false);
        waitingDialog.show(fragmentManager, "waitingDialogFragment");
        currentPageIndex = 0; //复位
        pageRecyclerView.smoothScrollToPosition(currentPageIndex);
        pageAdapter.setAnswerMode(0); //先导出全部答案

        // The 500 ms delay lets the scroll to page 0 and the mode change show on screen before the
        // first capture.
        handler.postDelayed( drawPagesRunnable, 500);
    }

    //统计字符出现次数
    public final int countOccurrences(String str, String subStr) {
        // Counts matches that do not overlap by resuming the search after each one; "A,B," with
        // "," gives 2. A string shorter than subStr returns -1, not 0.
        int lastIndex = 0;
        int strLen = str.length();
        int subStrLen = subStr.length();
        if(strLen < subStrLen) {
            return -1;
        }
        int count = 0;
        while((lastIndex = str.indexOf(subStr,lastIndex)) != -1) {
            count ++;
            lastIndex += subStrLen;
        }
        return count;
    }

    public static int getDrawType() {
        return drawType;
    }

    public static String getPaperTitle() {
        return paperTitle;
    }

    public static String getPdfPath() {
        return pdfPath;
    }

    //获取每页最多知识点数量
    public final int getMaxPointsPerPage() {
        if (viewModel.getLevel() + 1 == 1) {
            return 4;
        } else if (viewModel.getLevel() == 0) {
            return 4;
        } else {
            return 4;
        }
    }

    //将视图保存层png图片
    public void saveViewAsImage(LinearLayout view) {
        // Captures the view at its current size, then writes it as a PNG named by the current time
        // in milliseconds under the app's external files directory.
        Bitmap bitmap = viewToBitmap(view);

        //保存Bitmap为图片
        FileOutputStream fileOutputStream = null;
        String path = "";
        try{
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                File fileDir = getContext().getExternalFilesDir(null);
                File file = new File(fileDir, Calendar.getInstance().getTimeInMillis()+".png");
                fileOutputStream = new FileOutputStream(file);
                path = file.getAbsolutePath();
                // PNG is lossless, so compress ignores the quality value 90.
                bitmap.compress(Bitmap.CompressFormat.PNG,90, fileOutputStream);

                fileOutputStream.flush();
                fileOutputStream.close();
            }
            else{
                // Thrown only to reach the catch below when external storage is not mounted; path
                // then stays empty.
                throw new Exception ("创建文件失败!");
            }
        }catch(Exception e ) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        Log.e(tag, "imagePath=" + path);
        // Appended whether or not the write succeeded; the order of appends sets the page order in
        // the PDF.
        imagePaths.add(path);
    }

    //将视图转换层Bitmap图片
    public Bitmap viewToBitmap(View view){
        // Uses the laid-out size; a width or height of zero makes createBitmap throw, so the view
        // must already be measured.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    //创建PDF流
    public FileOutputStream createPdfStream() {
        // Names the PDF after paperTitle and stores its absolute path in the static pdfPath read
        // by getPdfPath; returns null if the file can't be opened.
        File fileDir = getContext().getExternalFilesDir(null);
        PaperPreviewFragment.pdfFileName = paperTitle + ".pdf";
        File file = new File(fileDir, PaperPreviewFragment.pdfFileName);
        FileOutputStream fileOutputStream = null;
        try{
            fileOutputStream = new FileOutputStream(file);
            PaperPreviewFragment.pdfPath = file.getAbsolutePath();
            Log.e(tag, "pdfPath=" + PaperPreviewFragment.pdfPath);
        }catch(IOException e ) {
            e.printStackTrace();
        }
        return fileOutputStream;
    }

    //构建试卷标题
    public final String buildPaperTitle() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Joins the grade name, a space, subTitle, a comma and the current time as yyyy-MM-dd
        // HH:mm:ss; createPdfStream reuses this as the file name.
        return viewModel.getGradeName() + " " + subTitle + "," + format.format(new Date());
    }

    //保存PDF子流程
    public final void savePdf() {
        //创建PDF文件和写入流
        FileOutputStream fileOutputStream = createPdfStream();
        // Without a stream no PDF is written, though savePdfRunnable still posts finishRunnable.
        if (fileOutputStream == null) {
            return;
        }
        PdfWriter pdfWriter = new PdfWriter(fileOutputStream);

        //创建PDF文档
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        // The margins below are set to zero, so each image fills its PDF page edge to edge.
        Document document = new Document(pdfDocument);

        //设置边距
        document.setTopMargin(0.0f); //上
        document.setRightMargin(0.0f); //右
        document.setBottomMargin(0.0f); //下
        document.setLeftMargin(0.0f); //左

        try {
            //将所有图片加入document
            Image img;
            // An AreaBreak goes between images but not after the last one, so N images give
            // exactly N pages; 3 pages captured in both modes give 6.
            for (int i = 0; i < imagePaths.size(); i++) {
                img = new Image(ImageDataFactory.create((String) imagePaths.get(i)) );
                document.add(img);
                if (i < imagePaths.size() - 1) {
                    document.add(new AreaBreak( AreaBreakType.NEXT_PAGE ));
                }
            }
            // Closing the document finishes writing the PDF into the stream, so it has to come
            // before the stream is closed.
            document.close();

            //保存流
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.e(tag, "save pdf");

        } catch (IOException e) {
            e.printStackTrace();
            document.close();
        }

    }

    //导出图片任务
    public Runnable drawPagesRunnable = new Runnable() {
        @Override
        public void run() {
            LinearLayout linearLayout;
            // Each run captures the page at currentPageIndex in the adapter's current mode. It
            // then either scrolls to the next page and posts itself again, or ends the pass.
            if (pageAdapter.getAnswerMode() == 0) { //全部答案
                //导出当前页
                linearLayout = (LinearLayout) layoutManager.findViewByPosition(currentPageIndex);
                Log.e(tag, "DrawPicture type = " + pageAdapter.getAnswerMode()
                        + " currentTestPaperPageIndex = " + currentPageIndex
                        + " view = " + linearLayout);
                saveViewAsImage(linearLayout);

                if (currentPageIndex < pageCount - 1) {
                    currentPageIndex += 1;
                    pageRecyclerView.smoothScrollToPosition(currentPageIndex);

                    handler.postDelayed(drawPagesRunnable, 500);
                } else { //全部答案完成后开始准备导出仅试题
                    // After the last answer page, returns to page 0 and switches to question-only
                    // mode, so the next run takes the mode 1 branch.
                    currentPageIndex = 0;
                    pageRecyclerView.smoothScrollToPosition(currentPageIndex);
                    pageAdapter.setAnswerMode(1);
                    handler.postDelayed(drawPagesRunnable, 500);
                }
            } else if (pageAdapter.getAnswerMode() == 1) { //只保存试题
                //导出当前页
                linearLayout = (LinearLayout) layoutManager.findViewByPosition(currentPageIndex);
                Log.e(tag, "DrawPicture type = " + pageAdapter.getAnswerMode()
                        + " currentTestPaperPageIndex = " + currentPageIndex
                        + " view = " + linearLayout);
                saveViewAsImage(linearLayout);

                if (currentPageIndex < pageCount - 1) {
                    currentPageIndex += 1;
                    pageRecyclerView.smoothScrollToPosition(currentPageIndex);

                    handler.postDelayed(drawPagesRunnable, 500);
                } else {
                    // Both passes are done; with 3 pages, imagePaths now holds 6 entries for
                    // savePdf.
                    handler.postDelayed(savePdfRunnable, 500);
                }
            }
        }
    };

    //保存PDF任务
    public Runnable savePdfRunnable = new Runnable() {
        @Override
        public void run() {
            savePdf();
            // finishRunnable is posted one second later, whether or not savePdf wrote a file.
            handler.postDelayed( finishRunnable, 1000);
        }
    };

    //后续处理任务
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Closes the waiting dialog opened by startDrawing.
            waitingDialog.dismiss();

            //两种不同的pdf导出后操作
            if (drawType == 0) { //打印答案
                //发送打印Pdf报文
                AppUtils.printPdf(appContext, getPaperTitle(), getPdfPath());
            } else { //保存试题
                // Question-only export: opens ListActivity and closes this preview.
                Intent intent = new Intent(getActivity(), ListActivity.class);
                startActivity(intent);
                dismiss();
            }

            //删除图片
            String path = "";
            // Deletes each PNG by its file name alone, the last segment of the absolute path,
            // through AppUtils.deleteFile.
            for (int i = 0; i < imagePaths.size(); i++) {
                path = (String) imagePaths.get(i);
                String str[] = path.split("/");
                AppUtils.deleteFile(getContext(), str[str.length - 1]);
            }
            // Cleared so that a later export starts with an empty list.
            imagePaths.clear();

            dismiss();
        }
    };

    //设置窗口背景、底部对齐并占满屏幕宽度
    @Override
    public void onStart() {
        super.onStart();
        //去掉Dialog默认的padding
        dialogWindow = getDialog().getWindow();
        // Puts the dialog on a light background, pinned to the bottom at full screen width.
        dialogWindow.setBackgroundDrawableResource(android.R.color.background_light);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(layoutParams);
    }

    //设定取消监听器
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    //dismiss时调用
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The listener runs after the base dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    //授权回调方法
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the first grant result is checked; if it is granted, the export starts at once.
        if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){ //授权成功
            startDrawing();
        }
        else{ //授权失败
            AppUtils.showToast(appContext, "权限已拒绝");
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
