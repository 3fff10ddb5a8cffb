/*
 * Holds one column description for OrdenCabeceras: the key used in the source map, the header text
 * for the spreadsheet column, and a type tag, all changeable through setters.
 */
package alsarex;

public class InformacionCabecera {

    private String claveMapOriginal;
    /**
     * Not always descriptive text: OrdenCabeceras stores digit strings such as "1" here for some
     * columns.
     */
    private String textoEnCabeceraExcel;
    private String tipo;

    public InformacionCabecera(String claveMapOriginal, String textoEnCabeceraExcel, String tipo) {
        this.claveMapOriginal = claveMapOriginal;
        this.textoEnCabeceraExcel = textoEnCabeceraExcel;
        this.tipo = tipo;
    }

    public String getClaveMapOriginal() {
        return claveMapOriginal;
    }

    public void setClaveMapOriginal(String claveMapOriginal) {
        this.claveMapOriginal = claveMapOriginal;
    }

    public String getTextoEnCabeceraExcel() {
        return textoEnCabeceraExcel;
    }

    public void setTextoEnCabeceraExcel(String textoEnCabeceraExcel) {
        this.textoEnCabeceraExcel = textoEnCabeceraExcel;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
