/*
 * Counts down from a start value once per second on a Handler: startSendTime schedules the first
 * tick, and each tick lowers time by one, reports it and schedules the next while the count is
 * above zero.
 */
package c.huikaobah5.yitong.manager;

import android.content.Context;
import android.os.Handler;

import c.huikaobah5.yitong.interfaces.TimeInterface;

/**
 * 描述：倒计时
 */
public class TimeManager {
    private Handler handler;
    private Runnable runnable;

    private Context context;
    private TimeInterface timeInterface;

    private int time;

    public TimeManager(Context context, int time, TimeInterface timeInterface) {
        this.context = context;
        this.time = time;
        this.timeInterface = timeInterface;

    }

    public TimeManager startSendTime(){
        posetDelayed();

        return this;
    }

    private void startTime(){
        if (handler==null) handler = new Handler();
        if (runnable==null){
            runnable = new Runnable() {
                @Override
                public void run() {
                    sendTime();
                }
            };
        }
    }
    private void posetDelayed() {
        startTime();
        handler.postDelayed(runnable, 1000);
    }

    private void sendTime(){
        // Starting at 3, the listener gets 2, 1 and 0, and the tick after 0 only removes
        // callbacks. With a null listener the count drops once and no further tick is posted.
        if (time>0){
            time--;
            if (timeInterface!=null){
                timeInterface.time(time);
                posetDelayed();
            }
        }else {
            removeCall();
        }

    }

    public void removeCall() {
        if (handler!=null&&runnable!=null) {
            handler.removeCallbacks(runnable);
        }
    }
}
