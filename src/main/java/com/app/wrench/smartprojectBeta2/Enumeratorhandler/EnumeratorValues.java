/*
 * Gives each object kind a fixed integer code, read back through getObjectType on the constant.
 */
package com.app.wrench.smartprojectBeta2.Enumeratorhandler;

public class EnumeratorValues {
    public enum ObjectType{
        DOCUMENT(0),TASK(1),CORRESPONDENCE(19);
        private int objectType;
        ObjectType(int i){
            this.objectType = i;
        }
        public int getObjectType(){
            return  this.objectType;
        }

    }
}
