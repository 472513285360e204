package com.minonor.dark;

import android.app.Service;

/**
 * Second messaging service module; the app calls only its process globals.
 */
public class firebasemessaging2 extends Service {
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
return "";
}
}
