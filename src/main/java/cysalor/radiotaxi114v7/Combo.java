package cysalor.radiotaxi114v7;

/**
 * One spinner entry: an id and the name shown.
 */
public class Combo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
