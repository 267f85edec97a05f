package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    Animation zoomin;  //variable animation declaration
    ImageView im_splash;  //variable image declaration

    private static int SPLASH_TIME_OUT = 2000;  //  variable to hold the count down threshold in milli seconds
    static MainActivity splashScreen;
    Handler splashHandler;
    Runnable splashRunnable;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;  //variable of sharedpreferences declaration
    CommonService commonService;       //variable of class common service
    public static final String mypreference = "mypref";   //variable of sharedpreferences filename declaration


    //oncreate to initilize all variable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);  //xml design of current page

        im_splash = (ImageView) findViewById(R.id.img_anim); //find the imageview in xml designer
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin); //find the animtaion in xml designer
        im_splash.setAnimation(zoomin);  //set the animtaion to the image view
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);  //call sharedpreferences
        splashScreen = this;   //initilizing current page into splashScreen variable
        commonService = new CommonService();  //initilizing class Commonservices into commonservice variable
        final String s_share = sharedpreferences.getString("Intro", null);  // store the share value of intro into s_share variabl

        splashHandler = new Handler();
        splashRunnable = new Runnable() {


            @Override
            public void run()
            {
                // intro page not seen yet, so open the intro page
                if (s_share == null)
                {
                    Intent intent = new Intent(MainActivity.this, IntroSlider.class);
                    if (Build.VERSION.SDK_INT     >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                    else
                    {
                        startActivity(intent);

                    }

                }
                // intro page already seen, so open the server selection page
                else {

                    Intent intent = new Intent(MainActivity.this, SelectServer.class);
                    if (Build.VERSION.SDK_INT     >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                    else
                    {
                        startActivity(intent);
                    }


                }
            }
        };
        splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        if (splashHandler != null && splashRunnable != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
        if (splashScreen == this) {
            splashScreen = null;
        }
        super.onDestroy();
    }

    //to get the current page variable
    public static MainActivity getInstance(){
        return  splashScreen;
    }
}
