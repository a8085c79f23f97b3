// Stand-in for the real-name check service (a sign-in service, not rebuilt here).
// It reads the birth date in the id number (18 digits: yyyyMMdd from the 7th digit; 15 digits: yyMMdd, 19yy)
// and answers later through JNIHelper.realNameAuthResult: {"code":0} at 18 or over, {"code":2} under 18,
// {"code":1} when no date can be read.
package aa.b.c;

import android.os.Handler;
import android.os.Looper;

import com.velsavex.jni.JNIHelper;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

public class a {
    private static final int ADULT_AGE = 18;

    public static void postRealNameAuth(String idNumber, String name) {
        int code = checkAge(idNumber);
        new Handler(Looper.getMainLooper()).post(() -> JNIHelper.realNameAuthResult("{\"code\":" + code + "}"));
    }

    private static int checkAge(String idNumber) {
        String birth;
        if (idNumber.length() == 18) {
            birth = idNumber.substring(6, 14);
        } else if (idNumber.length() == 15) {
            birth = "19" + idNumber.substring(6, 12);
        } else {
            return 1;
        }
        try {
            LocalDate date = LocalDate.parse(birth, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            return Period.between(date, LocalDate.now()).getYears() >= ADULT_AGE ? 0 : 2;
        } catch (Exception e) {
            return 1;
        }
    }
}
