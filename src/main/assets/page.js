function fill(c,v){var e=document.getElementsByClassName(c);for(var i=0;i<e.length;i++)e[i].textContent=v;}
function setCompany(name){fill('company',name);}
function textModify(appName){fill('app',appName);}
