package cl.talvorix.custom.paneles.agregarEditar.registroFuentes;

import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;

public class DuplicarRegistroFuentes {

    /**
     * Returns a new instance so dialog edits never touch the original until the caller accepts.
     * The id and the parent are kept, so the accepted copy replaces the original row.
     */
    public static RegistroTerrenoGabinete duplicar(RegistroTerrenoGabinete original) {
        RegistroTerrenoGabinete copia = new RegistroTerrenoGabinete(original.getRegistroTerrenoGabineteId());
        copia.setRegistroFuentesId(original.getRegistroFuentesId());
        copia.setResponsableRegistroTerreno(original.getResponsableRegistroTerreno());
        copia.setFechaRegistroTerreno(original.getFechaRegistroTerreno());
        copia.setResponsableRegistroGabinete(original.getResponsableRegistroGabinete());
        copia.setFechaRegistroGabinete(original.getFechaRegistroGabinete());
        return copia;
        
    }

}
