{"words":["APPLE","WHALE","CAMEL","CANDY"],"skips":3,"freezes":2,"version":1}
