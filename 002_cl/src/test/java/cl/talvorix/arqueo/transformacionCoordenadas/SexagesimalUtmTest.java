package cl.talvorix.arqueo.transformacionCoordenadas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SexagesimalUtmTest {

    @Test
    void longitudYLatitudSeConviertenAUtmEnElHuso19() {
        SexagesimalUtm conversion = new SexagesimalUtm(-71.393451435, -35.6992802693);
        conversion.calculate();
        assertEquals(283438.1, conversion.getXUTM(), 0.5);
        assertEquals(6046701.5, conversion.getYUTM(), 0.5);
        assertEquals(19, conversion.getUSO());
    }

    @Test
    void enElHemisferioNorteNoSeSumaElFalsoNorte() {
        SexagesimalUtm conversion = new SexagesimalUtm(-71.393451435, -35.6992802693, "O", "N");
        conversion.calculate();
        assertEquals(6046701.5 - 10000000.0, conversion.getYUTM(), 0.5);
    }
}
