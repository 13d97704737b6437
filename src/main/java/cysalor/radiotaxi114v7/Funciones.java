/*
 * Provides input checks: an email format test and a count of the digits in a DNI.
 */
package cysalor.radiotaxi114v7;

import android.util.Patterns;

import java.util.regex.Pattern;

public class Funciones {
    /**
     * matches() requires the whole string to fit Android's EMAIL_ADDRESS pattern, so an address
     * followed by extra text fails.
     */
    public boolean validarEmail(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    // Counts the digits in the DNI; it is valid only with exactly 8 of them.
    private boolean soloNumeros(String oDNI) {
        String digitosDNI = "";
        String[] digitos = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        for (int i = 0; i < oDNI.length(); i++) {
            String dt = oDNI.substring(i, i + 1);

            for (int j = 0; j < 10; j++) {
                if (dt.equals(digitos[j])) {
                    digitosDNI = digitosDNI + digitos[j];
                    break;
                }
            }
        }

        // Non-digits are skipped rather than rejected, so "1234-5678" counts 8 digits and passes,
        // while "1234567" fails with 7.
        if (digitosDNI.length() == 8) {
            return true;
        } else {
            return false;
        }
    }
}
