/*
 * Shows a privacy policy in a dialog fragment and records whether the user accepts it. onCreate
 * reads an optional "hint" argument, and onCreateView inflates the layout and fills its text view
 * with the styled policy from buildAgreementText. It also wires the two buttons: agreeing stores
 * consent through AppUtils and closes the dialog, while cancelling closes the dialog, finishes the
 * host activity and ends the process. A listener given to setOnDismissListener is passed along
 * from onDismiss, so it hears about the dismissal from either button if it was set first.
 */
package com.quateno.babymaths;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class PrivacyPolicyDialog extends DialogFragment {
    public final String simpleName = getClass().getSimpleName();
    /**
     * Default text used when the fragment has no arguments; if arguments exist without a "hint"
     * key, onCreate sets this to null.
     */
    public String hint = "这是一个确认对话框！";
    public View rootView;
    /**
     * Stays null until setOnDismissListener is called; onDismiss skips the callback while it is
     * null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so a bundle without "hint" leaves
            // this field null rather than keeping the default.
            hint = getArguments().getString("hint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.privacy_policy_custom_dialog,
                container, false);
        Button btn_cancel = rootView.findViewById(R.id.btn_cancel);
        Button btn_agree = rootView.findViewById(R.id.btn_agree);
        TextView text_hint = rootView.findViewById(R.id.text_text);
        text_hint.setText(hint);
        // The BufferType.SPANNABLE form keeps the spans from buildAgreementText, so the clickable
        // app name still works after the earlier plain setText.
        text_hint.setText(buildAgreementText(), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpan is only drawn and taps never reach its
        // onClick.
        text_hint.setMovementMethod(LinkMovementMethod.getInstance());
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored through AppUtils with the host activity as context before the
                // dialog closes.
                AppUtils.setPrivacyAgreed(getActivity(),Boolean.TRUE);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so the dismiss listener still runs, then the
                // activity is finished and System.exit(0) ends the process.
                dismiss();
                getActivity().finish();
                System.exit(0);
            }
        });
        return rootView;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal handling runs before any external listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Joins the policy body and the developer notice into one SpannableStringBuilder and makes the
     * first book-title-quoted name a tinted link that opens a web page.
     */
    public SpannableStringBuilder buildAgreementText() {
        String agreementContent = "《示例小小数学》App 会按照本隐私权政策的规定使用和披露您的个人信息。但《示例小小数学》App 将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，《示例小小数学》App 不会将这些信息对外披露或向第三方提供。《示例小小数学》App 会不时更新本隐私权政策。 您在同意《示例小小数学》App 服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于《示例小小数学》App 服务使用协议不可分割的一部分。 \n" +
                "\n" +
                "1. 适用范围 \n" +
                "\n" +
                "a) 在您注册《示例小小数学》App 帐号时，您根据《示例小小数学》App 要求提供的个人注册信息； \n" +
                "\n" +
                "b) 在您使用《示例小小数学》App 网络服务，或访问《示例小小数学》App 平台网页时，《示例小小数学》App 自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据； \n" +
                "\n" +
                "c) 《示例小小数学》App 通过合法途径从商业伙伴处取得的用户个人数据。 \n" +
                "\n" +
                "您了解并同意，以下信息不适用本隐私权政策： \n" +
                "\n" +
                "a) 您在使用《示例小小数学》App 平台提供的搜索服务时输入的关键字信息； \n" +
                "\n" +
                "b) 《示例小小数学》App 收集到的您在《示例小小数学》App 发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情； \n" +
                "\n" +
                "c) 违反法律规定或违反《示例小小数学》App 规则行为及《示例小小数学》App 已对您采取的措施。 \n" +
                "\n" +
                "2. 信息使用 \n" +
                "\n" +
                "a) 《示例小小数学》App 不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和《示例小小数学》App （含《示例小小数学》App 关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。 \n" +
                "\n" +
                "b) 《示例小小数学》App 亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何《示例小小数学》App 平台用户如从事上述活动，一经发现，《示例小小数学》App 有权立即终止与该用户的服务协议。 \n" +
                "\n" +
                "3. 信息披露 \n" +
                "\n" +
                "在如下情况下，《示例小小数学》App 将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息： \n" +
                "\n" +
                "a) 经您事先同意，向第三方披露； \n" +
                "\n" +
                "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息； \n" +
                "\n" +
                "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "d) 如您出现违反中国有关法律、法规或者《示例小小数学》App 服务协议或相关规则的情况，需要向第三方披露；  \n" +
                "\n" +
                "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "\n" +
                "f) 在《示例小小数学》App 平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，《示例小小数学》App 有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。  \n" +
                "\n" +
                "g) 其它《示例小小数学》App 根据法律、法规或者网站政策认为合适的披露。  \n" +
                "\n" +
                "4. 信息存储和交换  \n" +
                "\n" +
                "《示例小小数学》App 收集的有关您的信息和资料将保存在《示例小小数学》App 及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或《示例小小数学》App 收集信息和资料所在地的境外并在境外被访问、存储和展示。 \n" +
                "\n" +
                "5. Cookie的使用 \n" +
                "\n" +
                "a) 在您未拒绝接受cookies的情况下，《示例小小数学》App 会在您的计算机上设定或取用cookies，以便您能登录或使用依赖于cookies的《示例小小数学》App 平台服务或功能。\n" +
                "  \n" +
                "b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的《示例小小数学》App 网络服务或功能。 \n" +
                "\n" +
                "c) 通过《示例小小数学》App 所设cookies所取得的有关信息，将适用本政策。  \n" +
                "\n" +
                "6. 信息安全  \n" +
                "\n" +
                "a) 《示例小小数学》App 帐号均有安全保护功能，请妥善保管您的用户名及密码信息。《示例小小数学》App 将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。  \n" +
                "\n" +
                "b) 在使用《示例小小数学》App 网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是《示例小小数学》App 用户名及密码发生泄露，请您立即联络《示例小小数学》App 客服，以便《示例小小数学》App 采取相应措施。";

        // Appended after the policy text, so it has no effect on the index search for the link
        // start.
        String developerInfo = "\n您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!\n\n开发者：示例软件工作室\n";

        String wholeText = agreementContent + developerInfo;

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(wholeText);

        // 可点击范围：第一个书名号起的 11 个字符（应用名及 "App"）
        int startIndex = wholeText.indexOf("《");
        // agreementContent starts with "《", so startIndex is 0 and the span covers indices 0 to
        // 11, the name in brackets plus "App". A text with no "《" would give -1, and setSpan
        // throws on a negative start.
        int endIndex = startIndex + 11;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = "https://privacy.example/policy";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task instead of on top of
                // this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Fragment.startActivity goes through the host activity, so this tap only works
                // while the fragment is attached.
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is tinted with the app's main color from resources, and the default
                // underline is removed so it looks like colored text. The two-argument getColor
                // needs API level 23 or later.
                ds.setColor(getActivity().getResources().getColor(R.color.mainColor, null));
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex, 0);

        // The span flags of 0 use the default behavior for text inserted at the span's edges.
        return spannableString;
    }
}
