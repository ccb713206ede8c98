/*
 * The twelve transform values of a model part that animations read and write: position, angle,
 * offset and scale on three axes each. get and set map each constant to one field of the part,
 * dispatching through PropertyOrdinals' table indexed by ordinal. The angle fields F, a and x are
 * the same ones ModelParser fills from "rotation" in radians. ModelContext matches these names
 * case-insensitively, as in "this.angle_x".
 */
package net;

public enum TransformProperty {
    POS_X, POS_Y, POS_Z, ANGLE_X, ANGLE_Y, ANGLE_Z, OFFSET_X, OFFSET_Y, OFFSET_Z, SCALE_X, SCALE_Y, SCALE_Z;

    public float get(net.minecraft.client.w.f part) {
        switch (PropertyOrdinals.$SwitchMap$net$TransformProperty[this.ordinal()]) {
            case 1: return part.pointX;
            case 2: return part.pointY;
            case 3: return part.pointZ;
            case 4: return part.F;
            case 5: return part.a;
            case 6: return part.x;
            case 7: return part.offsetX;
            case 8: return part.offsetY;
            case 9: return part.offsetZ;
            case 10: return part.e;
            case 11: return part.B;
            default: return part.l;
        }
    }

    public void set(net.minecraft.client.w.f part, float value) {
        switch (PropertyOrdinals.$SwitchMap$net$TransformProperty[this.ordinal()]) {
            case 1: part.pointX = value; break;
            case 2: part.pointY = value; break;
            case 3: part.pointZ = value; break;
            case 4: part.F = value; break;
            case 5: part.a = value; break;
            case 6: part.x = value; break;
            case 7: part.offsetX = value; break;
            case 8: part.offsetY = value; break;
            case 9: part.offsetZ = value; break;
            case 10: part.e = value; break;
            case 11: part.B = value; break;
            default: part.l = value; break;
        }
    }
}
