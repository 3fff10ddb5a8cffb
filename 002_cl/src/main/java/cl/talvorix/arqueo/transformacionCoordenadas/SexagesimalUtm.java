package cl.talvorix.arqueo.transformacionCoordenadas;

/**
 * Converts signed decimal degrees (south and west negative, as in main) to UTM easting and
 * northing on the ellipsoid set by the two semi-axes.
 */
public class SexagesimalUtm {
    private Double	semiEjeMayor	= 6378388.0;
    private Double	semiEjeMenor	= 6356911.95;
    private double	longitud;
    private double	latitud;

    private String	hemisferioLong;													// ESTE U OESTE
    private String	hemisferioLat;													// NORTE O SUR

    private Double	XUTM;
    private Double	YUTM;
    private int		huso;

    /**
     * Assumes the southern and western hemispheres, so calculate adds the southern false northing.
     */
    public SexagesimalUtm(Double longitud, Double latitud) {
	this.longitud = longitud;
	this.latitud = latitud;
	this.hemisferioLat = "S";
	this.hemisferioLong = "O";
    }

    public SexagesimalUtm(Double longitud, Double latitud, String hemisferioLong, String hemisferioLat) {
	this.longitud = longitud;
	this.latitud = latitud;
	this.hemisferioLat = hemisferioLat;
	this.hemisferioLong = hemisferioLong;
    }

    public void calculate() {
	// Factor es un valor que
	// se debe definir dependiendo del paralelo de referencia, que es el
	// paralelo más cercano al polo respectivo (norte o sur) en que un datum
	// puede definirse, que es aquel donde se satisface la Escala de
	// referencia (=1).
	Double factor = 0.9996;

	// Los Coeficientes
	// alfaFi, beta, gamma y delta están dados por determinadas funciones del
	// elipsoide tal como se detalla más adelante.

	double longitudRadianes = this.longitud * Math.PI / 180;
	double latitudRadianes = this.latitud * Math.PI / 180;

	// constante que se suma a la coordenada Y en el hemisferio sur
	// y constante del meridiano central,
	// relativas al posicionamiento de cada huso UTM
	// en metros.
	Double constanteEcuatorHusoS = 10000000.0;
	Double constanteMeridianoCentral = 500000.0;

	// CALCULAMOS LA EXCENTRICIDAD DEL ELIPSOIDE (e) y
	// la segunda Excentricidad al cuadrado (e')
	double e = Math.sqrt(semiEjeMayor * semiEjeMayor - semiEjeMenor * semiEjeMenor) / semiEjeMayor;
	double eSubPrima = Math.sqrt(semiEjeMayor * semiEjeMayor - semiEjeMenor * semiEjeMenor) / semiEjeMenor;
	eSubPrima *= eSubPrima;

	// CALCULAMOS c, que se define como el radio polar de curvatura.
	double c = semiEjeMayor * semiEjeMayor / semiEjeMenor;

	// huso UTM correspondiente a la longitud
	huso = (int) ((longitud / 6) + 31);
	System.out.println("USO: " + huso);

	// CALCULAMOS EL MERIDIANO CENTRAL DE ESE HUSO
	int meridianoCentralHuso = 6 * huso - 183;
	System.out.println("Meridiano USO: " + meridianoCentralHuso);

	// CALCULAMOS LAMDA
	double lamda = longitudRadianes - meridianoCentralHuso * Math.PI / 180;

	// Calculamos algunos valores arabes
	double XiArabe = 0.5D * (Math.log((1 + Math.cos(latitudRadianes) * Math.sin(lamda))
		/ (1 - Math.cos(latitudRadianes) * Math.sin(lamda))));
	double etaArabe = Math.atan(Math.tan(latitudRadianes) / Math.cos(lamda)) - latitudRadianes;

	// calculamos los coeficientes
	double niArabe = (c / (Math.pow(1 + eSubPrima * Math.pow(Math.cos(latitudRadianes), 2), 0.5)) * factor);
	double ziArabe = (eSubPrima / 2) * Math.pow(XiArabe, 2) * Math.pow(Math.cos(latitudRadianes), 2);

	// Necesitamos calcular J2 y J4 y J6
	double a1 = Math.sin(2 * latitudRadianes);
	double a2 = a1 * Math.pow(Math.cos(latitudRadianes), 2);
	double j2 = latitudRadianes + (a1 / 2);
	double j4 = (3 * j2 + a2) / 4;
	double j6 = (5 * j4 + a2 * Math.pow(Math.cos(latitudRadianes), 2)) / 3;
	double alfa = 0.0050761274999999995;
	// The factors 1.666666667 and 1.296296296 are 5/3 and 35/27, the same series factors
	// UtmSexagesimal uses.
	double beta = (1.666666667 * (alfa * alfa));
	double gamma = (1.296296296 * Math.pow(alfa, 3));
	double deltaArabe = factor * c * (latitudRadianes - alfa * j2 + beta * j4 - gamma * j6);

	XUTM = XiArabe * niArabe * (1 + ziArabe / 3) + constanteMeridianoCentral;
	YUTM = etaArabe * niArabe * (1 + ziArabe) + deltaArabe;
	// Only an exact "S" adds the 10,000,000 m offset; "s" or any other value leaves the northing
	// unshifted. A null value throws here.
	if (hemisferioLat.equals("S")) { // importante que sea como lo mandan.
	    YUTM += constanteEcuatorHusoS;
	}

    }

    public static void main(String[] args) {
	double longitud = -71.393451435;
	double latitud = -35.6992802693;

	SexagesimalUtm t = new SexagesimalUtm(longitud, latitud, "O", "S");
	t.calculate();

	System.out.println("" + t.getXUTM());
	System.out.println("" + t.getYUTM());
	System.out.println("" + t.getUSO());
    }

    /**
     * Unboxes XUTM, so it throws NullPointerException until calculate has run; getYUTM behaves the
     * same way.
     */
    public double getXUTM() {
	return XUTM;
    }

    public double getYUTM() {
	return YUTM;
    }

    /**
     * Returns 0 until calculate sets it.
     */
    public int getUSO() {
	return huso;
    }
}
