/*
 * Fills a question header's title and description from the menu node's XML data, then applies the
 * shared header font and color.
 */
package cl.talvorix.custom.util;

import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;

public class PanelPreguntaUtil {

    public static void initPanelPregunta(CabeceraPreguntaArqueo cpa, NodoMenu nodo) {
        cpa.setTitulo(nodo.getNodoMenuXml().getTitulo());
        cpa.setDescripcion(nodo.getNodoMenuXml().getDescripcionPregunta());

        CabeceraPreguntaUtil.init(cpa);
    }
}
