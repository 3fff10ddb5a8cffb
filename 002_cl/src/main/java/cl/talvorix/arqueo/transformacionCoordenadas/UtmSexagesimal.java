/*
 * Converts a UTM easting and northing back to latitude and longitude in decimal degrees on an
 * ellipsoid given by two semi-axes. A constructor fixes the zone and the axes, calculate runs the
 * inverse projection and stores the results in fields, and the getters round them to nine
 * decimals, returning zero before calculate has run.
 */
package cl.talvorix.arqueo.transformacionCoordenadas;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.HusoUtm;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class UtmSexagesimal {

    private Double semiEjeMayor = 6378388.0;
    private Double semiEjeMenor = 6356911.95;

    private Double utmX;
    private Double utmY;

    /**
     * Zone number kept as a Double; both constructors take the integer part of HusoUtm.getValor,
     * or 19 when no HusoUtm is passed.
     */
    private Double huso;

    private Double a;
    private Double b;

    private double longitud;
    private double latitud;

    public UtmSexagesimal(Double utmX, Double utmY, HusoUtm hu) {
	if (hu != null) {
	    huso = 0.0 + hu.getValor().intValue();
	} else {
	    huso = 19.0; // si el huso es nulo, pongo el valor para chillan
	}
	this.utmX = utmX;
	this.utmY = utmY;
	this.a = semiEjeMayor;
	this.b = semiEjeMenor;
    }

    public UtmSexagesimal(Double utmX, Double utmY, Double semiEjeMayor, Double semiEjeMenor, HusoUtm hu) {
	if (hu != null) {
	    huso = 0.0 + hu.getValor().intValue();
	} else {
	    huso = 19.0; // si el huso es nulo, pongo el valor para chillan
	}
	this.utmX = utmX;
	this.utmY = utmY;
	this.a = semiEjeMayor;
	this.b = semiEjeMenor;
    }


    private HusoUtm getHuso() {
	return Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion().getHusoUtmId();
    }

    public void calculate() {

	double e = Math.sqrt(a * a - b * b) / a;
	double ePrima = Math.sqrt(a * a - b * b) / b;
	double ePrimaSquare = ePrima * ePrima;

	double c = (a * a) / b;
	double alfa = (a - b) / a;

	// DATOS PREVIOS
	double k0 = 0.9996;
	double falsoEste = 500000.0;
	double falsoNorte = 10000000;

	// Both offsets are always removed, whatever the hemisphere, and the fields are overwritten, so
	// a second call to calculate starts from already shifted values.
	utmX = utmX - falsoEste;
	utmY = utmY - falsoNorte;
	// Central meridian in degrees; for zone 19 it is 19 * 6 - 183 = -69.
	double lambda0 = huso * 6.0 - 183.0;

	// First latitude estimate in radians, taken from the shifted northing; every cosine below uses
	// it.
	double gamma = utmY / 6363651.2449104;
	double v = (k0 * c / Math.sqrt(1 + ePrimaSquare * Math.cos(gamma) * Math.cos(gamma)));
	double aa = utmX / v;

	double A1 = Math.sin(2 * gamma);
	double A2 = A1 * Math.cos(gamma) * Math.cos(gamma);
	double J2 = gamma + A1 / 2.0;
	double J4 = (3.0 * J2 + A2) / 4.0;
	double J6 = (5.0 * J4 + A2 * Math.cos(gamma) * Math.cos(gamma)) / 3.0;

	double alfaAlfa = (3.0 * ePrimaSquare / 4.0);
	double beta = (5.0 * alfaAlfa * alfaAlfa / 3.0);
	double gammagamma = (35.0 * alfaAlfa * alfaAlfa * alfaAlfa / 27.0);
	// Meridian arc for gamma scaled by k0, built from the J2, J4 and J6 series weighted by powers
	// of alfaAlfa.
	double betaSub = k0 * c * (gamma - alfaAlfa * J2 + beta * J4 - gammagamma * J6);
	double bb = (utmY - betaSub) / v;

	double arabe1 = (ePrimaSquare * aa * aa * Math.cos(gamma) * Math.cos(gamma) / 2.0);
	double arabe2 = (aa * (1.0 - arabe1 / 3.0));
	double nn = bb * (1 - arabe1) + gamma;
	double senHE = (Math.exp(arabe2) - Math.exp(-1.0 * arabe2)) / 2.0;
	double deltaLambda = Math.atan(senHE / Math.cos(nn));
	double tt = Math.atan(Math.cos(deltaLambda) * Math.tan(nn));
	// deltaLambda is the offset from the central meridian in radians; converted to degrees and
	// added to lambda0 it gives the longitude.
	longitud = deltaLambda * 180 / Math.PI + lambda0;
	double zz1 = 1.0 + ePrimaSquare * Math.cos(gamma) * Math.cos(gamma) - 3.0 * (ePrimaSquare * Math.sin(gamma) * Math.cos(gamma) * (tt - gamma)) / 2.0;
	latitud = gamma + zz1 * (tt - gamma);
	latitud = latitud * 180 / Math.PI;
    }

    public double getLongitud() {
	return FormatCoordenadas(longitud);
    }

    public double getLatitud() {
	return FormatCoordenadas(latitud);

    }
    private Double FormatCoordenadas(Double d) {
	// Rounds to nine decimals; a comma printed as decimal separator by the default locale is
	// swapped for a dot so Double.valueOf can parse it.
	NumberFormat formatter = new DecimalFormat("00.000000000");
	return Double.valueOf(formatter.format(d).replace(",", "."));
    }

    public static void main(String[] args) {
	HusoUtm hu = new HusoUtm();
	hu.setValor(19);
	UtmSexagesimal x = new UtmSexagesimal(-3897955.0, -7964632.0, hu);
	x.calculate();

	System.out.println("" + x.getLatitud() + " " + x.getLongitud());
    }

}
