/*
 * Holds the year, the 1-based month and the day accepted in DialogoFechaRegistro. It has no
 * setters, so the values stay as constructed.
 */
package cl.talvorix.custom.paneles.identificacion;

/**
 * Date chosen in DialogoFechaRegistro.
 */
public class FechasDeRegistro {

    private int año;
    private int mes;
    private int dia;

    public FechasDeRegistro(int año, int mes, int dia) {
        this.año = año;
        this.mes = mes;
        this.dia = dia;
    }

    public int getAño() {
        return año;
    }

    public int getMes() {
        return mes;
    }

    public int getDia() {
        return dia;
    }
}
