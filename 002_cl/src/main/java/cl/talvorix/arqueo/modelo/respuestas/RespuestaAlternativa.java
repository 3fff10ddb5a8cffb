/*
 * Pairs a question number with the selected alternative as a Parametro. pregunta defaults to 0 and
 * the alternative to a new Parametro, so neither is null unless a setter stores null.
 */
package cl.talvorix.arqueo.modelo.respuestas;

import cl.talvorix.arqueo.modelo.curriculum.Parametro;

public class RespuestaAlternativa {
    private int pregunta;
    private Parametro alternativaSeleccionada = new Parametro();

    public int getPregunta() {
        return pregunta;
    }

    public void setPregunta(int pregunta) {
        this.pregunta = pregunta;
    }

    public Parametro getAlternativaSeleccionada() {
        return alternativaSeleccionada;
    }

    public void setAlternativaSeleccionada(Parametro alternativaSeleccionada) {
        this.alternativaSeleccionada = alternativaSeleccionada;
    }
}
