package cl.talvorix.custom.pantallasIniciales.logicaBusqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.custom.paneles.busqueda.FiltroCodigoIngreso;
import cl.talvorix.custom.paneles.busqueda.FiltroEstadoPatrimonioPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroEstadoProyectoPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroEvidenciadInmueblesPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroEvidenciasMueblesPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroI;
import cl.talvorix.custom.paneles.busqueda.FiltroMacroformaPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroMesoformaPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroMicroformaPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroNombrePanel;
import cl.talvorix.custom.paneles.busqueda.FiltroNombreProyecto;
import cl.talvorix.custom.paneles.busqueda.FiltroPeriodoEspecificoPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroPotencialEstratigraficoPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroRegionProvinciaComunaPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroTipologiaFuncionalPanel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * esta clase se encarga de instanciar cada uno de los paneles que se incluyen
 * en la seccion de filtros, encapsulando la logica de adicionarlos, por ejemplo
 * que cuando un usuario es administrador, se agregue el panel de filtro por
 * ejemplo
 */
public class FiltrosBusqueda {

    /**
     * panel que contiene el filtro para filtrar por estado del proyecto en el
     * que se encuentra la entidad
     */
    private FiltroEstadoProyectoPanel filtroEstadoPanel;
    /**
     * filtro que contiene la logica para poder buscar por nombre arqueologico
     */
    private FiltroNombrePanel filtroNombrePanel = null;
    /**
     * filtro por tipologi funcional
     */
    private FiltroTipologiaFuncionalPanel filtroTipologiaFuncionalPanel;
    /**
     * filtro por potencial estratigrafico
     */
    private FiltroPotencialEstratigraficoPanel filtroPotencialEstratigraficoPanel;
    /**
     * filtro por periodo
     */
    private FiltroPeriodoEspecificoPanel filtroPeriodoEspecificoPanel;
    /**
     * filtro por microforma
     */
    private FiltroMicroformaPanel filtroMicroformaPanel;
    /**
     * filtro por mesoforma
     */
    private FiltroMesoformaPanel filtroMesoformaPanel;
    /**
     * filtro por macroforma
     */
    private FiltroMacroformaPanel filtroMacroformaPanel;
    /**
     * filtro por evidencia de inmueble
     */
    private FiltroEvidenciadInmueblesPanel filtroEvidenciasInmueblesPanel;
    /**
     * panel por region, comuna y provincia (relacionados entre si)
     */
    private FiltroRegionProvinciaComunaPanel filtroRegionProvinciaComunaPanel;
    /**
     * filtro por evidencia de mueble
     */
    private FiltroEvidenciasMueblesPanel filtroEvidenciasMueblesPanel;
    /**
     * estado de patrimonio
     */
    private FiltroEstadoPatrimonioPanel filtroEstadoPatrimonioPanel;
    /**
     * filtro de nombres de proyecto
     */
    private FiltroNombreProyecto filtroNombreProyectoPanel;
    /**
     * filtro de codigo de proyecto
     */
    private FiltroCodigoIngreso filtroCodigoIngresoPanel;
    /**
     * lista de paneles que contendran cada uno de los filtros
     */
    private List<JPanel> paneles = new ArrayList<JPanel>();

    /**
     * Builds every filter panel once. paneles keeps insertion order, and getPaneles and getPartes
     * return panels in that order.
     */
    public FiltrosBusqueda() {
        System.out.println("el usuario es administrador!!! " + RolUsuarioUtil.usuarioActualEsAdministrador());
        // Project name, entry code and project state filters are added only for administrators or
        // iniciadores. For other users these three fields stay null.
        if (RolUsuarioUtil.usuarioActualEsAdministrador() || RolUsuarioUtil.usuarioActualEsIniciador()) {
            filtroNombreProyectoPanel = new FiltroNombreProyecto();
            // alignmentX is read by layouts such as BoxLayout. Every panel gets the same value so
            // they all line up on one edge.
            filtroNombreProyectoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            paneles.add(filtroNombreProyectoPanel);
            filtroCodigoIngresoPanel = new FiltroCodigoIngreso();
            filtroCodigoIngresoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            paneles.add(filtroCodigoIngresoPanel);
            filtroEstadoPanel = new FiltroEstadoProyectoPanel();
            filtroEstadoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            paneles.add(filtroEstadoPanel);
        }

        filtroEstadoPatrimonioPanel = new FiltroEstadoPatrimonioPanel();
        filtroEstadoPatrimonioPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroEstadoPatrimonioPanel);

        filtroNombrePanel = new FiltroNombrePanel();
        filtroNombrePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroNombrePanel);

        filtroTipologiaFuncionalPanel = new FiltroTipologiaFuncionalPanel();
        filtroTipologiaFuncionalPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroTipologiaFuncionalPanel);

        filtroPotencialEstratigraficoPanel = new FiltroPotencialEstratigraficoPanel();
        filtroPotencialEstratigraficoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroPotencialEstratigraficoPanel);

        filtroPeriodoEspecificoPanel = new FiltroPeriodoEspecificoPanel();
        filtroPeriodoEspecificoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroPeriodoEspecificoPanel);

        filtroMicroformaPanel = new FiltroMicroformaPanel();
        filtroMicroformaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroMicroformaPanel);

        filtroMesoformaPanel = new FiltroMesoformaPanel();
        filtroMesoformaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroMesoformaPanel);

        filtroMacroformaPanel = new FiltroMacroformaPanel();
        filtroMacroformaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroMacroformaPanel);

        filtroEvidenciasInmueblesPanel = new FiltroEvidenciadInmueblesPanel();
        filtroEvidenciasInmueblesPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroEvidenciasInmueblesPanel);

        // This is the one panel whose getQuery getPartes expects to be null. It contributes
        // separate region, provincia and comuna parts instead.
        filtroRegionProvinciaComunaPanel = new FiltroRegionProvinciaComunaPanel();
        filtroRegionProvinciaComunaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroRegionProvinciaComunaPanel);

        filtroEvidenciasMueblesPanel = new FiltroEvidenciasMueblesPanel();
        filtroEvidenciasMueblesPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        paneles.add(filtroEvidenciasMueblesPanel);
    }

    /**
     * retorna todos los queries QueryPart no nulos o vacios; el panel de
     * region, provincia y comuna aporta sus tres queries por separado
     */
    public List<QueryPart> getPartes() {
        // Every entry in paneles must implement FiltroI, because each one is cast to it.
        try {
            List<QueryPart> resultado = new ArrayList<QueryPart>();
            for (JPanel panel : paneles) {
                FiltroI filtro = (FiltroI) panel;
                // A null query is taken to mean the region/provincia/comuna panel, so only that
                // panel may return null from getQuery.
                if (filtro.getQuery() == null) {
                    FiltroRegionProvinciaComunaPanel frpc = (FiltroRegionProvinciaComunaPanel) filtro;
                    // Each level is added only when its part is non-empty. A level left untouched
                    // adds nothing, and setting only a region adds one part.
                    if (!frpc.getRegionQuery().isEmpty()) {
                        resultado.add(frpc.getRegionQuery());
                    }
                    if (!frpc.getProvinciaQuery().isEmpty()) {
                        resultado.add(frpc.getProvinciaQuery());
                    }
                    if (!frpc.getComunaQuery().isEmpty()) {
                        resultado.add(frpc.getComunaQuery());
                    }
                } else {
                    // Empty parts are skipped. When no filter is filled in, the result is an empty
                    // list.
                    if (!filtro.getQuery().isEmpty()) {
                        resultado.add(filtro.getQuery());
                    }
                }
            }
            return resultado;
        } catch (Exception e) {
            // On any exception the trace is printed and null is returned, so callers must handle
            // null as well as an empty list.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the field itself, not a copy. Changes made by the caller change what getPartes
     * iterates over.
     */
    public List<JPanel> getPaneles() {
        return paneles;
    }
}
