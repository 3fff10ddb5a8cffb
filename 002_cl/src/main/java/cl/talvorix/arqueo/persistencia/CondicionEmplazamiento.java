/*
 * Maps the setting-condition catalogue to an entity with a generated id, a text label and the
 * descriptions that use each condition. That many-to-many is the inverse side: links appear in
 * this collection only as the DescripcionAmbiental side records them. equals and hashCode compare
 * the id alone.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Catalogue of site setting conditions. The join table
 * DESCRIPCION_AMBIENTAL_CONDICION_EMPLAZAMIENTO is written by DescripcionAmbiental.
 */
@Entity
@Table(name = "CONDICION_EMPLAZAMIENTO")
@NamedQueries({
    @NamedQuery(name = "CondicionEmplazamiento.findAll", query = "SELECT c FROM CondicionEmplazamiento c")})
public class CondicionEmplazamiento implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database fills this on insert under IDENTITY, so it is null on a new, unsaved condition.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CONDICION_EMPLAZAMIENTO")
    private Integer idCondicionEmplazamiento;
    @Column(name = "CONDICION_EMPLAZAMIENTO")
    private String condicionEmplazamiento;
    // Because mappedBy makes this side passive, adding a description to this collection alone
    // stores no join row; add the condition to the description's collection too, or the in-memory
    // view and the table disagree.
    @ManyToMany(mappedBy = "condicionEmplazamientoCollection")
    private Collection<DescripcionAmbiental> descripcionAmbientalCollection;

    public CondicionEmplazamiento() {
    }

    public Integer getIdCondicionEmplazamiento() {
        return idCondicionEmplazamiento;
    }

    public void setIdCondicionEmplazamiento(Integer idCondicionEmplazamiento) {
        this.idCondicionEmplazamiento = idCondicionEmplazamiento;
    }

    public String getCondicionEmplazamiento() {
        return condicionEmplazamiento;
    }

    public void setCondicionEmplazamiento(String condicionEmplazamiento) {
        this.condicionEmplazamiento = condicionEmplazamiento;
    }

    // Null on an instance built with the constructor and never loaded or set.
    public Collection<DescripcionAmbiental> getDescripcionAmbientalCollection() {
        return descripcionAmbientalCollection;
    }

    public void setDescripcionAmbientalCollection(Collection<DescripcionAmbiental> descripcionAmbientalCollection) {
        this.descripcionAmbientalCollection = descripcionAmbientalCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, for example 5 for id 5, and 0 while unsaved.
        hash += (idCondicionEmplazamiento != null ? idCondicionEmplazamiento.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CondicionEmplazamiento)) {
            return false;
        }
        CondicionEmplazamiento other = (CondicionEmplazamiento) object;
        // Two conditions with null ids count as equal; a null id never equals a set one.
        if ((this.idCondicionEmplazamiento == null && other.idCondicionEmplazamiento != null) || (this.idCondicionEmplazamiento != null && !this.idCondicionEmplazamiento.equals(other.idCondicionEmplazamiento))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the class name with the id, not the condition label.
        return "cl.talvorix.arqueo.persistencia.CondicionEmplazamiento[idCondicionEmplazamiento=" + idCondicionEmplazamiento + "]";
    }
}
