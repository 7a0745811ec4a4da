package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import good.time.game.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.SafeDialog;
import app.ui.listeners.DetailsContactClickListener;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.DialogClickListener;
import o4.e1_2;
import o4.f_2;
import o4.i1_2;
import o4.j2_2;
import o4.o0_2;
import o4.o_2;
import o4.r_2;
import o4.s1_2;
import o4.v1_2;
import o4.w1_2;

import o6.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialDialogs
{
    public static final void showCalendarDialog(Context context, Function2 onDateSelected)
    {
        if (context != null)
        {
            SafeDialog calenderDialog = new SafeDialog(context);
            calenderDialog.setContentView(R.layout.dialog_calender);
            calenderDialog.setCancelable(false);
            Window window = calenderDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = calenderDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT);

            ((DatePicker)calenderDialog.findViewById(R.id.calender)).setMaxDate((new Date()).getTime());
            Calendar cal = Calendar.getInstance();
            ((DatePicker)calenderDialog.findViewById(R.id.calender)).init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DateChangeListener(calenderDialog, onDateSelected));

            calenderDialog.show();
        }
    }

    public static final void showContactDialog(Context context, Function1 onClose, Function1 onCall, Function1 onWhatsapp) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");

        if (context != null) {
            final SafeDialog contactDialog = new SafeDialog(context);
            contactDialog.setContentView(R.layout.dialog_contact);
            contactDialog.setCancelable(false);

            Window window = contactDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = contactDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ((LinearLayout)contactDialog.findViewById(R.id.contactCall)).setOnClickListener(new DialogClickListener(contactDialog, onCall,2));
            ((LinearLayout)contactDialog.findViewById(R.id.contactWhatsapp)).setOnClickListener(new DialogActionClickListener2(contactDialog, onWhatsapp,3));
            ((LinearLayout)contactDialog.findViewById(R.id.contactClose)).setOnClickListener(new DetailsContactClickListener(contactDialog, onClose,2));

            contactDialog.show();
        }
    }

    public static final void showVideoPlayerDialog(Context context , String url, Function0 onClosed){
        Intrinsics.checkNotNullParameter(url, "url");

        final r_2 player = new r_2.b_2(context).a();

        SafeDialog videoDialog = new SafeDialog(context);
        videoDialog.setContentView(R.layout.dialog_video_player);
        videoDialog.setCancelable(false);

        Window videoWindow = videoDialog.getWindow();
        Intrinsics.checkNotNull(videoWindow);
        videoWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window videoWindow2 = videoDialog.getWindow();
        Intrinsics.checkNotNull(videoWindow2);
        videoWindow2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((AppCompatButton)videoDialog.findViewById(R.id.videoPlayerClose)).setOnClickListener(new VideoCloseListener(videoDialog, onClosed, player));

        ((AppCompatImageView)videoDialog.findViewById(R.id.videoPlayerCloseTop)).setOnClickListener(new VideoCloseTopListener(videoDialog, onClosed, player));

        ((PlayerView)videoDialog.findViewById(R.id.videoPlayer)).setPlayer(player);

        e1_2 mediaItem = e1_2.b(Uri.parse(url));

        ((f_2) player).U(mediaItem);

        w1_2.c_2 listener = new w1_2.c_2() {

            @Override
            public final void r(s1_2 error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Toast.makeText(context, context.getString(R.string.failed_to_plav_video), 1).show();

                videoDialog.dismiss();
                onClosed.invoke();

                if (player != null) {
                    ((o0_2) player).q0();
                    ((o0_2) player).i0();
                }
            }

            @Override
            public final void W(int playbackState) {
                // 4: playback has ended
                if (playbackState == 4) {
                    videoDialog.dismiss();
                    onClosed.invoke();

                    if (player != null) {
                        ((o0_2) player).q0();
                        ((o0_2) player).i0();
                    }
                }
            }

            @Override
            public final void F(boolean playWhenReady, int reason) {}

            @Override
            public final void G(s1_2 error) {}

            @Override
            public final void H(int playbackState) {}

            @Override
            public final void L(e1_2 mediaItem, int reason) {}

            @Override
            public final void N(int playbackState) { }

            @Override
            public final void O(w1_2.a_2 events) {}

            @Override
            public final void Q(boolean isLoading) {}

            @Override
            public final void X(boolean b, int i) {}

            @Override
            public final void Z(i1_2 mediaMetadata) {}

            @Override
            public final void a0(w1_2.b_2 parameters) {}

            @Override
            public final void b(u_2 cues) {}

            @Override
            public final void c0(j2_2 videoSize) {}

            @Override
            public final void f() {}

            @Override
            public final void f0(boolean videoSizeAndTimeline) {}

            @Override
            public final void g(g5.a_2 metadata) {}

            @Override
            public final void g0(int i, int j) {}

            @Override
            public final void i0(o_2 info) {}

            @Override
            public final void k() {}

            @Override
            public final void k0(w1_2.d_2 oldPosition, w1_2.d_2 newPosition, int reason) {}

            @Override
            public final void l() {}

            @Override
            public final void m(boolean b) {}

            @Override
            public final void m0(int state, boolean b) {}

            @Override
            public final void n0(v1_2 frameRate) {}

            @Override
            public final void o(List cues) {}

            @Override
            public final void o0(boolean enabled) {}

            @Override
            public final void q(a6.c_2 deviceInfo) {}

            @Override
            public final void t() {}

            @Override
            public final void z(int repeatMode) {}
        };

        o0_2 playerImpl = (o0_2) player;
        playerImpl.i(listener);
        playerImpl.b();
        playerImpl.o0(true);

        videoDialog.show();
    }

}
