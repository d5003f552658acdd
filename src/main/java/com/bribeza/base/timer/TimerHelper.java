/*
 * Counts elapsed time in tenths of a second on a java.util.Timer thread and reports it through a
 * Handler. Each timer run posts MSG_TICK, waits while paused, then adds 0.1 to elapsedSeconds; the
 * handler passes the current value to Callback.onTick. elapsedSeconds is static, so all instances
 * share one count.
 */
package com.bribeza.base.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerHelper {
    public static final int MSG_TICK = 0;
    public static float elapsedSeconds;
    public String prefix = "<<<";

    public static final int PERIOD_MS = 100;
    public static final float ONE_SECOND_F = 1000F;
    public static final int DELAY_MS = 1000;

    @SuppressLint("HandlerLeak")
    public TimerHelper(Callback callback_){
        callback = callback_;

        //接收计时消息
        this.handler = new Handler(){
            @Override
            public void handleMessage(Message m){
                if (m.what == MSG_TICK){
                    notifyCallbackNow();
                }

            }
        };
    }

    public void sendMessage(int what){
        if (this.handler != null){
            Message msg = Message.obtain(this.handler,what);
            this.handler.sendMessage(msg);
        }
    }

    public void cancel(){
        this.paused = false;
        if (this.timer != null){
            this.timer.cancel();
            this.timer = null;
        }
        if (this.task != null){
            this.task.cancel();
            this.task = null;
        }
    }

    public void resume(){
        this.paused = false;
    }

    public void pause(){
        this.paused = true;
    }


    /**
     * If a schedule already exists, this only unpauses. After cancel, timer and task are null, so
     * a new pair is built even though started stays true; a cancelled Timer or TimerTask can't be
     * scheduled again.
     */
    public void start(){
        if (this.started && this.timer != null && this.task != null){
            this.resume();
        }else {
            this.paused = false;

            if (this.timer == null) this.timer = new Timer();

            if (this.task == null){
                this.task = new TimerTask() {
                    @Override
                    public void run() {
                        new StringBuilder().append("mCurrentCount: ").append(String.valueOf(elapsedSeconds));
                        sendMessage(MSG_TICK);

                        // 暂停期间在此等待
                        do {
                            try {
                                Thread.sleep(TimerHelper.PERIOD_MS);
                            } catch (InterruptedException e){
                            }
                        } while (TimerHelper.this.paused);

                        synchronized (TimerHelper.class) {
                            // 100 / 1000F adds 0.1 per run, so ten runs give 1.0.
                            TimerHelper.elapsedSeconds = TimerHelper.elapsedSeconds + PERIOD_MS/ONE_SECOND_F;
                        }

                    }
                };
            }
            if (this.timer!= null && this.task != null){
                // The first run comes after one second, then runs repeat with a fixed delay of
                // PERIOD_MS.
                this.timer.schedule(this.task,(long)DELAY_MS,(long)PERIOD_MS);
            }
            this.started = true;
        }

    }

    public void reset(){
        this.paused = false;
        synchronized (TimerHelper.class) {
            elapsedSeconds = 0.0F;
        }
        // When already running, start only resumes, so the count restarts from zero on the
        // existing schedule.
        this.start();
    }


    public Timer timer = null;
    public TimerTask task = null;
    public Handler handler = null;
    public volatile boolean paused = false;
    public boolean started = false;


    public final void notifyCallbackNow(){
        if (this.callback != null){
            this.callback.onTick(elapsedSeconds);
        }
    }
    public Callback callback;
    public interface Callback{
        void onTick(float seconds);
    }
}
