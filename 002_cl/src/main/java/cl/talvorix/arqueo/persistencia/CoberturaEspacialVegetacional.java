/*
 * Maps the vegetation cover density catalogue to an entity with a generated id and a single text
 * label. Nothing here links back to the rows that use a density, so it is read and saved on its
 * own. equals and hashCode follow the id alone.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Catalogue of vegetation cover densities, part of the key of CubiertaYCobertura.
 */
@Entity
@Table(name = "COBERTURA_ESPACIAL_VEGETACIONAL")
@NamedQueries({
    // Loads every catalogue row as an entity; with no ORDER BY, the query fixes no order.
    @NamedQuery(name = "CoberturaEspacialVegetacional.findAll", query = "SELECT c FROM CoberturaEspacialVegetacional c")})
public class CoberturaEspacialVegetacional implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the insert, when the database assigns it under IDENTITY.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_COBERTURA_ESPACIAL_VEGETACIONAL")
    private Integer idCoberturaEspacialVegetacional;
    @Column(name = "COBERTURA_ESPACIAL_VEGETACIONAL")
    private String coberturaEspacialVegetacional;

    public CoberturaEspacialVegetacional() {
    }

    public Integer getIdCoberturaEspacialVegetacional() {
        return idCoberturaEspacialVegetacional;
    }

    public void setIdCoberturaEspacialVegetacional(Integer idCoberturaEspacialVegetacional) {
        this.idCoberturaEspacialVegetacional = idCoberturaEspacialVegetacional;
    }

    public String getCoberturaEspacialVegetacional() {
        return coberturaEspacialVegetacional;
    }

    public void setCoberturaEspacialVegetacional(String coberturaEspacialVegetacional) {
        this.coberturaEspacialVegetacional = coberturaEspacialVegetacional;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's own value, for example 2 for id 2, and 0 before the row is saved,
        // so it changes at insert.
        hash += (idCoberturaEspacialVegetacional != null ? idCoberturaEspacialVegetacional.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CoberturaEspacialVegetacional)) {
            return false;
        }
        CoberturaEspacialVegetacional other = (CoberturaEspacialVegetacional) object;
        // Ids that are null on both sides count as equal, and a null id never equals a set one; a
        // null or foreign argument has already returned false at the instanceof check.
        if ((this.idCoberturaEspacialVegetacional == null && other.idCoberturaEspacialVegetacional != null) || (this.idCoberturaEspacialVegetacional != null && !this.idCoberturaEspacialVegetacional.equals(other.idCoberturaEspacialVegetacional))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives the class name and id, for example ending in
        // "[idCoberturaEspacialVegetacional=3]", and never the label.
        return "cl.talvorix.arqueo.persistencia.CoberturaEspacialVegetacional[idCoberturaEspacialVegetacional=" + idCoberturaEspacialVegetacional + "]";
    }
}
