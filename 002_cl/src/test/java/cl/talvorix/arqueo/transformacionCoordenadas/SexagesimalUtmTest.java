/*
 * Checks the two coordinate conversions against one fixed point. SexagesimalUtm turns
 * decimal-degree longitude and latitude into UTM easting, northing and zone, and UtmSexagesimal
 * turns those UTM values back into the angles. Each object is built with its inputs, and
 * calculate() must run before its getters are read.
 */
package cl.talvorix.arqueo.transformacionCoordenadas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SexagesimalUtmTest {

    @Test
    void longitudYLatitudSeConviertenAUtmEnElHuso19() {
        SexagesimalUtm conversion = new SexagesimalUtm(-71.393451435, -35.6992802693);
        conversion.calculate();
        // A tolerance of 0.5 m on easting and northing lets small rounding in the projection pass.
        assertEquals(283438.1, conversion.getXUTM(), 0.5);
        assertEquals(6046701.5, conversion.getYUTM(), 0.5);
        assertEquals(19, conversion.getUSO());
    }

    /** UtmSexagesimal turns the UTM point back (a null zone stands for zone 19). */
    @Test
    void utmVuelveALongitudYLatitud() {
        UtmSexagesimal vuelta = new UtmSexagesimal(283438.1, 6046701.5, null);
        vuelta.calculate();
        assertEquals(-71.393451435, vuelta.getLongitud(), 1e-5);
        assertEquals(-35.6992802693, vuelta.getLatitud(), 1e-5);
    }

    @Test
    void enElHemisferioNorteNoSeSumaElFalsoNorte() {
        SexagesimalUtm conversion = new SexagesimalUtm(-71.393451435, -35.6992802693, "O", "N");
        conversion.calculate();
        // With "N" the 10,000,000 m false northing is not added, so this southern point gets a
        // negative northing: 6046701.5 − 10000000 = −3953298.5.
        assertEquals(6046701.5 - 10000000.0, conversion.getYUTM(), 0.5);
    }
}
