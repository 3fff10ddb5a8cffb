/*
 * Styles a question header with the font held in OpcionesSwing.fuenteOmision13 and the color the
 * Arqueo singleton's palette returns for "naranjoCorporativo".
 */
package cl.talvorix.custom.util;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;

import java.awt.Font;

public class CabeceraPreguntaUtil {

    public static void init(CabeceraPreguntaArqueo cp) {
        Font f = OpcionesSwing.fuenteOmision13;
        cp.setFuente(f);
        cp.setColorFuente(Arqueo.getInstancia().getColors().getColor("naranjoCorporativo"));
                
    }
}
